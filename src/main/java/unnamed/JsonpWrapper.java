/*
 * Serializes a value as a JSONP call, callbackName(value), through the given ObjectWriter. If no
 * callback name is set, the value is written plainly. When fastjson's BrowserSecure feature is on,
 * either in the per-call features or on the writer, the comment prefix is written before the
 * callback name.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * Wraps a value in a JSONP callback call when it is serialized.
 */
@Deprecated
public class JsonpWrapper implements Writable {
    public final static String commentPrefix = "/**/";
    public final static int secureFlag = SerializerFeature.BrowserSecure.mask;

    public String callbackName;
    public Object value;

    public JsonpWrapper(Object object) {
        this.value = object;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public void writeTo(ObjectWriter serializer, Object fieldName, Type fieldType, int features)
            throws IOException {
        TextWriter out = serializer.out;

        // Without a callback name the value is written bare, with no prefix or parentheses.
        if (callbackName == null) {
            serializer.write(value);
            return;
        }

        if ((features & secureFlag) != 0 || out.isEnabled(secureFlag)) {
            out.write(commentPrefix);
        }

        out.write(callbackName);
        out.write((int) '(');

        // The same serializer writes the value between the parentheses, so it shares the output
        // stream.
        serializer.write(value);

        out.write((int) ')');
    }
}
