/*
 * Centered XPopup dialog that collects a short tag. onCreate binds the input, a character counter
 * and two buttons, caps input at 6 characters and attaches a CharCountWatcher that updates the
 * counter on every edit. Confirm passes the text through StringMatcher.trim and, when anything
 * remains, hands it to the onConfirm callback given to the constructor and then dismisses; Cancel
 * only dismisses.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentevan.enttrace.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import unnamed.Preconditions;
import unnamed.StringMatcher;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class AddTagPopup extends CenterPopupView {
    @NotNull
    private final Function1<String, Unit> onConfirm;

    public AddTagPopup(@NotNull Context context, @NotNull Function1<? super String, Unit> onConfirm) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkParameterIsNotNull(onConfirm, decodeString(new byte[]{}, new byte[]{}));
        // The cast narrows the wildcard callback type so it can be stored as Function1<String,
        // Unit>.
        this.onConfirm = (Function1<String, Unit>) onConfirm;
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

    private static final void onConfirmClicked(EditText editText, AddTagPopup popup, View view) {
        Preconditions.checkParameterIsNotNull(popup, decodeString(new byte[]{}, new byte[]{}));
        CharSequence tag = StringMatcher.trim(editText.getText().toString()).toString();
        // If the text is empty after StringMatcher.trim, neither the callback nor dismiss runs and
        // the popup stays open; otherwise the callback gets the trimmed text before the popup
        // closes.
        if (tag.length() > 0) {
            ((Function1) popup.onConfirm).invoke(tag);
            popup.dismiss();
        }
    }

    @Override
    public int getImplLayoutId() {
        // Layout that CenterPopupView inflates as this popup's content.
        return R.layout.l1lLllLl1llL11l;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both results are discarded.
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
        final EditText editText = findViewById(R.id.iiI1iiI1iIi111);
        TextView countText = findViewById(R.id.i1i11iI11iIiIii);
        Button cancelButton = findViewById(R.id.l11lLlL11llL11);
        Button confirmButton = findViewById(R.id.nnNmmnnmnNnNnNnNnN);
        // LengthFilter rejects input beyond 6 characters, so the counter never shows more than 6.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.addTextChangedListener(new CharCountWatcher(countText));
        cancelButton.setOnClickListener(v -> onCancelClicked(this, v));
        // editText is captured so the confirm handler reads its text at click time, not at
        // creation.
        confirmButton.setOnClickListener(v -> onConfirmClicked(editText, this, v));
    }

    private static final void onCancelClicked(AddTagPopup popup, View view) {
        Preconditions.checkParameterIsNotNull(popup, decodeString(new byte[]{}, new byte[]{}));
        popup.dismiss();
    }
}
