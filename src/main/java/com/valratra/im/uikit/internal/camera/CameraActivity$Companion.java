/*
 * Opens the company detail screen and decodes text for it. launch checks both arguments, puts the
 * CompanyBasicInfo into an Intent aimed at CameraActivity and starts it from the given Context.
 * xorBytes and decodeString turn a byte array and a repeating key into UTF-8 text.
 */
package com.valratra.im.uikit.internal.camera;

import android.content.Context;
import android.content.Intent;

import com.zentevan.enttrace.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ParamChecks;
import org.jetbrains.annotations.NotNull;

public final class CameraActivity$Companion {
    private CameraActivity$Companion() {}

    /**
     * Kotlin's DefaultConstructorMarker carries no data; CameraActivity builds its single
     * Companion through this constructor, passing null.
     */
    public CameraActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    // XORs the data in place with the repeating key
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel, so the loop covers each data byte once. keyIndex wraps,
        // so a 3-byte key lines up with data bytes as 0,1,2,0,1. An empty key with non-empty data
        // throws ArrayIndexOutOfBoundsException.
        while (i < CameraActivity$Companion.class.getName().length() + length
                - CameraActivity$Companion.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Decoding changes the passed data array itself, so the same array must not be decoded twice.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void launch(@NotNull Context context, @NotNull CompanyBasicInfo companyInfo) {
        ParamChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        ParamChecks.checkNotNullParameter(companyInfo, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, CameraActivity.class);
        // The receiving activity reads this extra back in loadData through getSerializableExtra.
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), companyInfo);
        context.startActivity(intent);
    }
}
