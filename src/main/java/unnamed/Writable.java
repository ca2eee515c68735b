package unnamed;

import com.alibaba.fastjson.JSONAware;
import com.alibaba.fastjson.serializer.JSONSerializer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;

/**
 * fastjson's JSONSerializable under another name: a value that writes its own JSON. fastjson
 * reaches it as a JSONAware, whose text is what writeTo writes.
 */
public interface Writable extends JSONAware {
    void writeTo(ObjectWriter serializer, Object fieldName, Type fieldType, int features) throws IOException;

    @Override
    default String toJSONString() {
        JSONSerializer serializer = new JSONSerializer();
        try {
            writeTo(new ObjectWriter(serializer), null, null, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return serializer.toString();
    }
}
