package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Reversible obfuscation of the strings LookupTable keeps: Base64 of their UTF-8 bytes. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String encode(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }
}
