/*
 * Passes text and single characters straight to the wrapped writer and answers feature queries by
 * bit mask.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

/** fastjson's SerializeWriter under another name: raw text out, features asked by mask. */
public final class TextWriter {
    private final SerializeWriter writer;

    public TextWriter(SerializeWriter writer) {
        this.writer = writer;
    }

    /**
     * Returns true if any feature whose mask shares a bit with the given mask is on in the writer.
     * A mask of 0 therefore always gives false.
     */
    public boolean isEnabled(int mask) {
        for (SerializerFeature feature : SerializerFeature.values()) {
            if ((feature.mask & mask) != 0 && writer.isEnabled(feature)) {
                return true;
            }
        }
        return false;
    }

    public void write(String text) {
        writer.write(text);
    }

    public void write(int c) {
        writer.write(c);
    }
}
