/*
 * Provides static helpers that XOR a byte array with a repeating key and read the result as UTF-8
 * text, plus a method that starts JTransitActivity from a given context.
 */
package cn.melvono.service;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class JTransitActivity$Companion {
    private JTransitActivity$Companion() {
    }

    // XORs a in place with the repeating key b
    public static byte[] xorBytes(byte[] a, byte[] b) {
        // bi indexes the key and wraps to 0 on reaching its length, so a 5-byte array with a
        // 2-byte key uses key bytes 0,1,0,1,0; an empty array returns unchanged, while a non-empty
        // one with an empty key throws ArrayIndexOutOfBoundsException at b[0].
        int bi = 0;
        for (int i = 0; i < a.length; i++) {
            if (bi >= b.length) bi = 0;
            a[i] ^= b[bi];
            bi++;
        }
        return a;
    }

    public static String decodeString(byte[] a, byte[] b) {
        // Because xorBytes works in place, the caller's array a is altered by decoding.
        byte[] res = xorBytes(a, b);
        return new String(res, StandardCharsets.UTF_8);
    }

    public final void launch(@NotNull Context context) {
        Intent intent = new Intent(context, JTransitActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only delegates to the private constructor; the static Companion field of JTransitActivity is
     * built through it.
     */
    public JTransitActivity$Companion(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
