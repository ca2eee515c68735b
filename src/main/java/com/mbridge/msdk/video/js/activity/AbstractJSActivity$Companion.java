/*
 * Launches the search screen and decodes byte arrays into text. start checks its Context argument,
 * builds an explicit Intent for AbstractJSActivity and starts it from that Context. decodeString
 * XORs the data bytes with the key and reads the result as UTF-8, and it supplies the message for
 * the null check.
 */
package com.mbridge.msdk.video.js.activity;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class AbstractJSActivity$Companion {
    private AbstractJSActivity$Companion() {
    }

    /**
     * AbstractJSActivity calls this with null to create its single Companion field. The marker
     * argument is ignored.
     */
    public AbstractJSActivity$Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
    /**
     * Masks data in place, so the returned array is the same object as data. The key repeats
     * cyclically: with a 3-byte key and 5 data bytes, the key indices used are 0, 1, 2, 0, 1. A
     * non-empty key is needed whenever data is non-empty.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        int class_len = AbstractJSActivity$Companion.class.getName().length();
        for (int i = 0; i < dataLen+class_len-class_len; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * Takes any Context. The explicit Intent always targets AbstractJSActivity.
     */
    public final void start(@NotNull Context context) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, AbstractJSActivity.class);
        context.startActivity(intent);
    }
}
