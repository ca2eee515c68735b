/*
 * Shows a screen with a close button, a title and a vertical list of ElecExpendItem rows. onCreate
 * inflates the layout, sets the title through xorBytesToString, makes the close button finish the
 * activity, attaches an ElecExpendAdapter to the RecyclerView, and then calls loadElecExpendItems
 * to hand that adapter its list.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.ElecExpendItem;
import com.zentevan.enttrace.ui.main.adapter.ElecExpendAdapter;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ListFactory;

public final class GifPreviewActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ElecExpendAdapter adapter;

    // XORs data in place with the key, repeating the key as needed
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < dataLength) {
            // Wraps the key index so the key repeats: for 5 data bytes and a 2-byte key, the key
            // indices used are 0, 1, 0, 1, 0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // Changes the caller's array itself, so the returned array is the same object as data.
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    /**
     * Because xorBytes works in place, the data array passed here is changed as well as decoded as
     * UTF-8.
     */
    public static String xorBytesToString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOoOoOOoOOOOooOoOoo);

        ImageView closeButton = findViewById(R.id.mmMmmnmnnmmmMn);
        TextView titleText = findViewById(R.id.llL1lLlLlLlL1ll1l);
        titleText.setText(xorBytesToString(new byte[]{}, new byte[]{}));

        closeButton.setOnClickListener(v -> finish());

        // 初始化RecyclerView
        recyclerView = findViewById(R.id.oOoOOoOOoOOOoOoOOoo);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ElecExpendAdapter();
        recyclerView.setAdapter(adapter);

        // Must run after the adapter field is set, since loadElecExpendItems uses it.
        loadElecExpendItems();
    }

    public final void loadElecExpendItems() {
        List<ElecExpendItem> items = ListFactory.listOf(new ElecExpendItem[]{});
        adapter.setItems(items);
    }
}
