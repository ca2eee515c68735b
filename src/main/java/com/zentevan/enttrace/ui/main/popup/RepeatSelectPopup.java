/*
 * Builds a bottom selection popup over String options. It hands BaseBottomPopup a decoded title
 * string, an options list from ListFactory, the currently selected value, the selection callback
 * and IdentityMapper.INSTANCE, so each option serves as its own label. Beyond construction,
 * everything it does comes from the base class.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.ListFactory;
import unnamed.Preconditions;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class RepeatSelectPopup extends BaseBottomPopup<String> {
    public RepeatSelectPopup(@NotNull Context context, @NotNull String selected,
            @NotNull Function1<? super String, Unit> onSelected) {
        // Java requires the super call to come first, so these arguments reach the base class
        // before the null checks below have run.
        super(context,
                decodeString(new byte[]{},
                new byte[]{}),
                ListFactory.listOf(new String[]{}), selected,
                onSelected, IdentityMapper.INSTANCE);
        Preconditions.checkNotNullParameter(context,
                decodeString(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNullParameter(selected,
                decodeString(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNullParameter(onSelected,
                decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * The data array is XORed in place, so the caller's bytes are changed before being read as
     * UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XOR-decodes data in place with a repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The name-length terms cancel, so the loop bound is data.length; for example, 3 bytes
        // with a 1-byte key XOR each byte with key[0].
        while (index < RepeatSelectPopup.class.getName().length() + dataLength - RepeatSelectPopup.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }
}
