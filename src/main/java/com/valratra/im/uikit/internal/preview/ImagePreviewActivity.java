/*
 * Sets up a screen with a back button, a title and a vertical RecyclerView backed by an
 * ElecPriceAdapter. Its text labels come from XOR-decoding byte arrays with a cycling key.
 * onCreate wires the views, creates the adapter and then calls loadElecPrices, which hands the
 * adapter its item list.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecPriceItem;
import com.zentevan.enttrace.ui.main.adapter.ElecPriceAdapter;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ListFactory;
import unnamed.Preconditions;
import org.jetbrains.annotations.Nullable;

public final class ImagePreviewActivity extends BaseActivity {

    public RecyclerView recyclerView;

    /**
     * Assigned in onCreate before loadElecPrices reads it.
     */
    public ElecPriceAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elec_price);

        ImageView btnClose = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(xorBytesToString(new byte[]{}, new byte[]{}));

        // Shows a message before finishing the activity.
        btnClose.setOnClickListener(v -> {
            Preconditions.showMessage(ImagePreviewActivity.this,
                xorBytesToString(new byte[]{},
                new byte[]{}));
            finish();
        });

        // 初始化信息RecyclerView
        View rv = findViewById(R.id.rv_elec_price);
        Preconditions.setContentDescription(rv, 
            xorBytesToString(new byte[]{}, new byte[]{}));
        // The cast requires rv_elec_price to be a RecyclerView, or it throws ClassCastException.
        recyclerView = (RecyclerView) rv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ElecPriceAdapter();

        recyclerView.setAdapter(adapter);

        // Must run after the adapter is assigned, because loadElecPrices passes items to it.
        loadElecPrices();

    }


    public final void loadElecPrices() {
        List<ElecPriceItem> list = ListFactory.asList(new ElecPriceItem[]{});
        // Guards against the adapter not yet being created, such as a call before onCreate.
        if (adapter == null) Preconditions.fail(xorBytesToString(new byte[]{}, new byte[]{}));
        adapter.setItems(list);
    }

    
    /**
     * XORs first, then decodes the resulting bytes as UTF-8.
     */
    public static String xorBytesToString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The two class-name lengths cancel, so xorStart equals dataLength.
        int xorStart = dataLength + ImagePreviewActivity.class.getName().length() - ImagePreviewActivity.class.getName().length();
        for (int i = 0; i < xorStart; i++) {
            // The key repeats. A 3-byte key over 5 data bytes uses indexes 0,1,2,0,1. An empty key
            // with non-empty data throws.
            keyIndex = (keyIndex >= keyLength) ? 0 : keyIndex;
            // Writes into the caller's array, so data is changed in place.
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }
}
