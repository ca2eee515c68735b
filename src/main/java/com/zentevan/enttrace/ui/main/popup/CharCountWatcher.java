/*
 * TextWatcher that keeps a TextView showing the current length of the watched text, as attached by
 * AddTagPopup to its tag input.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.Nullable;


public final class CharCountWatcher implements TextWatcher {
    /**
     * Set once in the constructor; every edit overwrites its text.
     */
    final TextView countView;

    public CharCountWatcher(TextView countView) {
        this.countView = countView;
    }

    // XOR-decodes the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        // A null Editable counts as 0; otherwise "abc" gives 3, which is written followed by the
        // decoded suffix.
        int length = s != null ? s.length() : 0;
        this.countView.setText(length + decodeString(new byte[]{}, new byte[]{}));
    }
}
