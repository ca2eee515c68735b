package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

/** fastjson's JSONSerializer under another name: writes values, with its text writer as out. */
public final class ObjectWriter {
    public final TextWriter out;
    private final JSONSerializer serializer;

    public ObjectWriter(JSONSerializer serializer) {
        this.serializer = serializer;
        this.out = new TextWriter(serializer.out);
    }

    public void write(Object value) {
        serializer.write(value);
    }
}
