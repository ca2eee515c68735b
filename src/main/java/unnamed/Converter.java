/*
 * Declares reading a typed value from a fastjson parser, plus a count.
 */
package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public interface Converter {

    <T> T fromJson(DefaultJSONParser parser, Type type, Object fieldName);
    int getCount();
}
