/*
 * Opens MBBaseActivity for one company record. start hands both arguments to the null-parameter
 * check, puts the record into an Intent extra and launches the activity from the given context.
 * Each label and the extra key come from decodeString at run time: it XORs a byte array with a
 * repeating key and reads the result as UTF-8 text.
 */
package com.mbridge.msdk.activity;

import android.content.Context;
import android.content.Intent;

import com.zentevan.enttrace.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class MBBaseActivity$Companion {

    private MBBaseActivity$Companion() {
    }

    public MBBaseActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    public final void start(@NotNull Context context, @NotNull CompanyBasicInfo companyInfo) {
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(companyInfo, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, MBBaseActivity.class);
        // This extra key has to match EXTRA_COMPANY_INFO, which MBBaseActivity reads in
        // loadCompanyInfo; if they differ, the activity finds no record and closes.
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), companyInfo);
        context.startActivity(intent);
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // Adding and then subtracting the class-name length leaves a bound of data.length.
        // keyIndex wraps to 0 at key.length, so 5 data bytes with a 2-byte key use key indices 0,
        // 1, 0, 1, 0.
        while (index < MBBaseActivity$Companion.class.getName().length() + dataLength
                - MBBaseActivity$Companion.class.getName().length()) {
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
