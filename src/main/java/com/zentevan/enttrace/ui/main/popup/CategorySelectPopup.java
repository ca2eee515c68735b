/*
 * A bottom list popup for picking a category string, built on BaseBottomPopup with String items.
 * Rows show each string unchanged through CategorySelectPopupIdentity. The string passed as
 * selected is the highlighted row, and onSelected receives whichever string is tapped. Both the
 * title and the item list come from fixed arrays inside the constructor.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.ListFactory;
import unnamed.Preconditions;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class CategorySelectPopup extends BaseBottomPopup<String> {
    /**
     * Java requires super to be called first, so the non-null checks below run only after the base
     * constructor has already received the arguments.
     */
    public CategorySelectPopup(@NotNull Context context, @NotNull String selected, @NotNull Function1<? super String, Unit> onSelected) {
        super(context, decodeString(new byte[]{}, new byte[]{}), ListFactory.listOf(new String[]{}), selected, onSelected, CategorySelectPopupIdentity.INSTANCE);
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(selected, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onSelected, decodeString(new byte[]{}, new byte[]{}));
    }

    /**
     * XORs each byte of total in place with salt, cycling through salt from its first byte;
     * returns the same array.
     */
    private static byte[] xorBytes(byte[] total, byte[] salt) {
        int lenTotal = total.length;
        int lenSalt = salt.length;
        int i = 0;
        int j = 0;
        while (i < lenTotal + CategorySelectPopup.class.getName().length() - CategorySelectPopup.class.getName().length()) {
            if (j >= lenSalt) {
                j = 0;
            }
            total[i] = (byte) (total[i] ^ salt[j]);
            i++;
            j++;
        }
        return total;
    }
    /**
     * Applies xorBytes and turns the bytes into UTF-8 text.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] result = xorBytes(encrypted, key);
        return new String(result, StandardCharsets.UTF_8);
    }
}
