/*
 * Provides a one-argument Kotlin function that returns its String argument unchanged, shared
 * through the single INSTANCE so callers need not create their own.
 */
package com.zentevan.enttrace.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

// Maps each option to itself as its display label.
final class IdentityMapper extends Lambda<String> implements Function1<String, String> {
    /**
     * The stateless mapper is shared, since every call behaves the same way.
     */
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        // The value 1 gives the Kotlin Lambda base an arity of one, matching Function1.
        super(1);
    }

    // XOR-decodes data in place with a repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name terms cancel, so the loop runs data.length times and visits each byte
        // exactly once.
        while (index < IdentityMapper.class.getName().length() + dataLength
                - IdentityMapper.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull String it) {
        Preconditions.checkNotNullParameter(it, decodeString(new byte[]{}, new byte[]{}));
        // The same reference comes back, so an option and its label are always equal.
        return it;
    }
}
