/*
 * A centred confirmation dialog with a cancel button and a confirm button. onCreate wires both
 * buttons after the popup is created. Confirm runs the onConfirm callback and then dismisses.
 * Cancel only dismisses, so the callback never runs on that path.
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

public final class DeleteWishPopup extends CenterPopupView {
    @NotNull
    private final Function0<Unit> onConfirm;

    public DeleteWishPopup(@NotNull Context context, @NotNull Function0<Unit> onConfirm) {
        super(context);
        Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onConfirm, decodeString(new byte[]{}, new byte[]{}));
        this.onConfirm = onConfirm;
    }

    /**
     * XORs total in place with salt, restarting salt at its first byte when it runs out; returns
     * the same array.
     */
    private static byte[] xorBytes(byte[] total, byte[] salt) {
        int lenTotal = total.length;
        int lenSalt = salt.length;
        int i = 0;
        int j = 0;
        while (i < lenTotal + DeleteWishPopup.class.getName().length() - DeleteWishPopup.class.getName().length()) {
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
     * The callback runs before dismiss, so it runs while the dialog is still on screen.
     */
    private static final void onConfirmClicked(DeleteWishPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup, decodeString(new byte[]{}, new byte[]{}));
        popup.onConfirm.invoke();
        popup.dismiss();
    }

    /**
     * Applies xorBytes and decodes the result as UTF-8.
     */
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] result = xorBytes(encrypted, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * Closes the dialog without calling onConfirm.
     */
    private static final void onCancelClicked(DeleteWishPopup popup, View view) {
        Preconditions.checkNotNullParameter(popup, decodeString(new byte[]{}, new byte[]{}));
        popup.dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mnmmmmmmMnmnmMn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both buttons come from the layout that getImplLayoutId returns.
        View cancelButton = findViewById(R.id.l11lLlL11llL11);
        View confirmButton = findViewById(R.id.nnNnnnNnNmnnmnNnN);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClicked(DeleteWishPopup.this, view);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onConfirmClicked(DeleteWishPopup.this, view);
            }
        });
    }
}
