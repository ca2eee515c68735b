/*
 * Shows how many entries WishStore holds for the current context and offers two buttons: one
 * starts MWActivity for a result, the other calls JTransitActivity.Companion.launch. onViewCreated
 * binds the three views, fills in the count and only then wires the click listeners, so the view
 * fields must be set before setCount or setupClickListeners run. The count is reloaded from
 * WishStore on every onResume and again when the activity started with REQUEST_CODE comes back
 * with RESULT_OK. decodeString and xorBytes build the strings passed to the Preconditions checks.
 */
package com.zentevan.enttrace.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.melvono.service.JTransitActivity;
import cn.veltelio.common.base.MWActivity;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.WishStore;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WishPoolFragment extends Fragment {

    /**
     * Assigned in onViewCreated and read by setCount; stays null until then.
     */
    private TextView countText;
    private ImageView wishListButton;
    private Button createButton;

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Sent with the MWActivity launch in onCreateClicked and matched in onActivityResult to decide
     * whether to reload the count.
     */
    public static final int REQUEST_CODE = 1002;

    // XOR-decodes the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            // Wraps the key index, so with a 2-byte key and 5-byte data the key bytes used are 0,
            // 1, 0, 1, 0; an empty key with non-empty data reaches key[0] and throws
            // ArrayIndexOutOfBoundsException.
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        // Returns the same array it was given, now overwritten, so the caller's input is changed.
        return data;
    }

    /**
     * Decodes with xorBytes and reads the result as UTF-8; the array passed in is altered.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private final void setCount(int count) {
        TextView textView = countText;
        // Reached when onViewCreated has not yet assigned countText; the Preconditions call comes
        // before any setText.
        if (textView == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            textView = null;
        }
        textView.setText(String.valueOf(count));
    }

    private final void refreshCount() {
        Context context = getContext();
        // getContext is null while the fragment is detached, and then the shown count is left as
        // it was.
        if (context != null) {
            setCount(WishStore.INSTANCE.getItems(context).size());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled result leave the count unchanged here; onResume still
        // reloads it.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            refreshCount();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(inflater, decodeString(new byte[]{}, new byte[]{}));
        // Inflates without attaching to container; the fragment manager adds the returned view.
        return inflater.inflate(R.layout.nnNnmmmnnmnmn, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCount();
    }

    private final void setupClickListeners() {
        View view;
        View view2;
        View view3 = createButton;
        if (view3 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = view3;
        }
        // Each listener hands this fragment to a static handler.
        view.setOnClickListener(v -> onCreateClicked(this, v));
        View view4 = wishListButton;
        if (view4 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            view2 = null;
        } else {
            view2 = view4;
        }
        view2.setOnClickListener(v -> onWishListClicked(this, v));
    }

    private static final void onCreateClicked(WishPoolFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getContext(), MWActivity.class);
        // Started from the fragment so the result is delivered to this fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private static final void onWishListClicked(WishPoolFragment fragment, View view) {
        Preconditions.checkParameterIsNotNull(fragment, decodeString(new byte[]{}, new byte[]{}));
        // requireContext throws IllegalStateException when the fragment is not attached, unlike
        // the getContext used in onCreateClicked.
        Context context = fragment.requireContext();
        Preconditions.checkExpressionValueIsNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        JTransitActivity.Companion.launch(context);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions.checkParameterIsNotNull(view, decodeString(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.mmMmMmnmmmnmnm);
        Preconditions.checkExpressionValueIsNotNull(findViewById, decodeString(new byte[]{}, new byte[]{}));
        countText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.mmMnnnnnnmn);
        Preconditions.checkExpressionValueIsNotNull(findViewById2, decodeString(new byte[]{}, new byte[]{}));
        wishListButton = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.oOOooOoOoOOoOoOOoooO);
        Preconditions.checkExpressionValueIsNotNull(findViewById3, decodeString(new byte[]{}, new byte[]{}));
        createButton = (Button) findViewById3;
        // Runs before setupClickListeners, which needs createButton and wishListButton assigned
        // above.
        refreshCount();
        setupClickListeners();
    }

    /**
     * Has no members; the public constructor taking a DefaultConstructorMarker delegates to the
     * private one and is what builds the static Companion field with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
