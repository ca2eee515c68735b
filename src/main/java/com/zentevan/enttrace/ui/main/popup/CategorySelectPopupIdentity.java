/*
 * A stateless text provider that returns each category string unchanged, so CategorySelectPopup
 * rows show the string itself. A single shared INSTANCE is passed to the base popup. It extends
 * Kotlin's Lambda with arity one so that it works as a Function1.
 */
package com.zentevan.enttrace.ui.main.popup;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

final class CategorySelectPopupIdentity extends Lambda<String> implements Function1<String, String> {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    public static final CategorySelectPopupIdentity INSTANCE = new CategorySelectPopupIdentity();

    public CategorySelectPopupIdentity() {
        // The arity of 1 matches the single argument of Function1.
        super(1);
    }

    /**
     * Cyclic in-place XOR of total with salt; returns the changed input array.
     */
    private static byte[] xorBytes(byte[] total, byte[] salt) {
        int lenTotal = total.length;
        int lenSalt = salt.length;
        int i = 0;
        int j = 0;
        while (i < lenTotal + CategorySelectPopupIdentity.class.getName().length() - CategorySelectPopupIdentity.class.getName().length()) {
            if (j >= lenSalt) {
                j = 0;
            }
            total[i] = (byte) (total[i] ^ salt[j]);
            i++;
            j++;
        }
        return total;
    }
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] result = xorBytes(encrypted, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public final String invoke(@NotNull String str) {
        // After the non-null check, the string is returned as it is, so row text always equals the
        // item.
        Preconditions.checkNotNullParameter(str, decodeString(new byte[]{}, new byte[]{}));
        return str;
    }
}
