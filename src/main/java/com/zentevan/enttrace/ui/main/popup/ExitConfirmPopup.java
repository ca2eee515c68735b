/*
 * Shows a centered confirmation popup built from popup_exit_confirm, with a cancel button and a
 * confirm button. The caller supplies a no-argument callback at construction. onCreate wires both
 * buttons: confirm runs that callback and then dismisses the popup, while cancel only dismisses
 * it. decodeString and xorBytes turn byte arrays into the UTF-8 strings passed with each null
 * check.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;
import android.view.View;

import com.zentevan.enttrace.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function0;

import unnamed.Preconditions;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class ExitConfirmPopup extends CenterPopupView {
    /**
     * Set once in the constructor and run only from the confirm button.
     */
    @NotNull
    private final Function0<Unit> onConfirm;

    public ExitConfirmPopup(@NotNull Context context,
            @NotNull Function0<Unit> onConfirm) {
        super(context);
        Preconditions.checkNotNullParameter(context,
                decodeString(new byte[]{},
                new byte[]{}));
        Preconditions.checkNotNullParameter(onConfirm,
                decodeString(new byte[]{},
                new byte[]{}));
        this.onConfirm = onConfirm;
    }

    // XOR-decodes data in place with a repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length and
        // each byte is XORed once. For example, 5 data bytes with a 2-byte key use key bytes 0, 1,
        // 0, 1, 0; an empty key with non-empty data makes key[0] throw.
        while (index < ExitConfirmPopup.class.getName().length() + dataLength - ExitConfirmPopup.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        return data;
    }

    private static final void onConfirmClick(ExitConfirmPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup,
                decodeString(new byte[]{}, new byte[]{}));
        // The callback runs before dismiss, so if it throws, the popup is not dismissed.
        popup.onConfirm.invoke();
        popup.dismiss();
    }

    /**
     * The caller's array is changed in place before being read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private static final void onCancelClick(ExitConfirmPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup,
                decodeString(new byte[]{},
                new byte[]{}));
        popup.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_exit_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If either id is missing from the layout, findViewById returns null and the
        // setOnClickListener call below throws.
        View cancelButton = findViewById(R.id.btn_cancel);
        View confirmButton = findViewById(R.id.btn_confirm);
        // Each lambda captures this popup, so the static handlers act on the instance that was
        // clicked.
        cancelButton.setOnClickListener(v -> onCancelClick(this, v));
        confirmButton.setOnClickListener(v -> onConfirmClick(this, v));
    }
}
