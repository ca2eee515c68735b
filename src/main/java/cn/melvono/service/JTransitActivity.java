/*
 * Shows the stored wish items in a vertical list, swapping in an empty-state label when there are
 * none, and opens MWActivity for a tapped item. onCreate binds the views, builds the adapter over
 * the shared wishItems list, attaches listeners and then loads data, an order needed because
 * loadWishes touches the adapter and the views. onResume reloads so the list reflects changes made
 * while the screen was away.
 */
package cn.melvono.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.veltelio.common.base.MWActivity;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.WishItem;
import com.zentevan.enttrace.ui.main.adapter.WishAdapter;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.WishStore;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JTransitActivity extends BaseActivity {
    @NotNull
    public static final JTransitActivity$Companion Companion = new JTransitActivity$Companion(null);

    // XORs a in place with the repeating key b
    public static byte[] xorBytes(byte[] a, byte[] b) {
        int bi = 0;
        for (int i = 0; i < a.length; i++) {
            if (bi >= b.length) bi = 0;
            a[i] ^= b[bi];
            bi++;
        }
        return a;
    }

    public static String decodeString(byte[] a, byte[] b) {
        byte[] res = xorBytes(a, b);
        return new String(res, StandardCharsets.UTF_8);
    }

    /**
     * These view and adapter fields stay null until initViews and setupRecyclerView run in
     * onCreate.
     */
    public RecyclerView recyclerView;
    public ImageView closeButton;
    public TextView emptyView;
    public TextView titleView;
    public WishAdapter adapter;

    @NotNull
    public final List<WishItem> wishItems = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit);

        initViews();
        setupRecyclerView();
        setupClickListeners();
        loadWishes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次返回此页面时刷新愿望单列表
        loadWishes();
    }

    public final void initViews() {
        closeButton = findViewById(R.id.close_button);
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        titleView.setText(decodeString(new byte[]{}, new byte[]{}));
    }

    public final void setupRecyclerView() {
        adapter = new WishAdapter(wishItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // position indexes wishItems directly, which holds because the adapter was built over that
        // list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 点击 item 打开 MWActivity
            WishItem item = wishItems.get(position);

            Intent intent = new Intent(JTransitActivity.this, MWActivity.class);
            // Two extras are attached under decoded keys: a boolean true flag and the tapped
            // item's id.
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), true);
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), item.getId());
            startActivity(intent);
        });
    }

    public final void setupClickListeners() {
        // 关闭
        closeButton.setOnClickListener(v -> finish());
    }

    public final void loadWishes() {
        List<WishItem> allItems = WishStore.INSTANCE.getItems(this);

        wishItems.clear();
        wishItems.addAll(allItems);

        // An empty store result chooses the empty state; otherwise the list is shown.
        if (wishItems.isEmpty()) {
            showEmptyState();
        } else {
            showWishList();
        }

        // The adapter is not told about the clear and addAll individually, so a full refresh is
        // signalled after both.
        adapter.notifyDataSetChanged();
    }

    public final void showWishList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Mirrors showWishList, so exactly one of the list and the empty label is visible.
     */
    public final void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
