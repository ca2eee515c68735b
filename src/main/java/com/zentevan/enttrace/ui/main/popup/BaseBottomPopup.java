/*
 * A generic bottom-sliding popup that shows a title over a vertical list, highlights the row equal
 * to the current selection, and passes the tapped item back before closing. The constructor stores
 * the title, the items, the selected item, a selection callback and a function that turns each
 * item into row text. onCreate binds the title and builds ItemAdapter over the list from
 * CollectionUtils.toMutableList. A tap goes through the static onItemClicked, which looks the
 * position up in the stored items list, so that list and the adapter's list must keep the same
 * order. Subclasses only supply the constructor arguments.
 */
package com.zentevan.enttrace.ui.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.CollectionUtils;
import unnamed.Preconditions;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通用底部弹窗基类
 */
public abstract class BaseBottomPopup<T> extends BottomPopupView {
    /**
     * Header text, written into the title view once in onCreate.
     */
    @NotNull
    private final String title;
    @NotNull
    private final List<T> items;
    /**
     * May be null; each row is compared with it in convert to choose its colour and check mark.
     */
    @Nullable
    private final T selectedItem;
    /**
     * Called with the tapped item just before the popup dismisses itself.
     */
    @NotNull
    private final Function1<T, Unit> onItemSelected;
    /**
     * Maps each item to the text shown in its row.
     */
    @NotNull
    private final Function1<T, String> textProvider;

    /**
     * The casts narrow the wildcard types to T. This works because items are only read from the
     * list and the two functions are only handed T values.
     */
    public BaseBottomPopup(@NotNull Context context, @NotNull String title, @NotNull List<? extends T> items, @Nullable T selectedItem, @NotNull Function1<? super T, Unit> onItemSelected, @NotNull Function1<? super T, String> textProvider) {
        super(context);
        Preconditions.checkNotNullParameter(context, BaseBottomPopup.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(title, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(items, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(onItemSelected, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(textProvider, decodeString(new byte[]{}, new byte[]{}));
        this.title = title;
        this.items = (List<T>) items;
        this.selectedItem = selectedItem;
        this.onItemSelected = (Function1<T, Unit>) onItemSelected;
        this.textProvider = (Function1<T, String>) textProvider;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.mmMnmmMmmmmMmMmMm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Looks up the title and list views from the layout that getImplLayoutId returns.
        TextView tvTitle = findViewById(R.id.llL1lLlLlLlL1ll1l);
        RecyclerView rv = findViewById(R.id.llLlLllLllllLlL11);
        tvTitle.setText(this.title);
        ItemAdapter adapter = new ItemAdapter(CollectionUtils.toMutableList(this.items));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Every row tap is routed to the static onItemClicked together with this popup.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> onItemClicked(this, clickedAdapter, view, position));
    }

    /**
     * 内部 RecyclerView Adapter：支持勾选 + 文本显示
     */
    public final class ItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        public ItemAdapter(@NotNull List<T> list) {
            super(R.layout.l1ll11lllLlLlLll, list);
            Preconditions.checkNotNullParameter(list, decodeString(new byte[]{}, new byte[]{}));
        }

        /**
         * XORs each byte of total in place with salt, going back to the first salt byte when salt
         * runs out. For example, with 3 bytes of total and 2 of salt, bytes 0, 1 and 2 are XORed
         * with salt bytes 0, 1 and 0. It returns the same array it changed.
         */
        private static byte[] xorBytes(byte[] total, byte[] salt) {
            int lenTotal = total.length;
            int lenSalt = salt.length;
            int i = 0;
            int j = 0;
            while (i < lenTotal + BaseBottomPopup.ItemAdapter.class.getName().length() - BaseBottomPopup.ItemAdapter.class.getName().length()) {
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
         * XORs the bytes with the key and reads the result as UTF-8 text.
         */
        public static String decodeString(byte[] encrypted, byte[] key) {
            byte[] result = xorBytes(encrypted, key);
            return new String(result, StandardCharsets.UTF_8);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, T item) {
            Preconditions.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
            holder.setText(R.id.i111i1ii1iIii, BaseBottomPopup.this.textProvider.invoke(item));
            // The selection flag drives both the text colour and the check mark below.
            boolean selected = Preconditions.areEqual(item, BaseBottomPopup.this.selectedItem);
            holder.setTextColor(R.id.i111i1ii1iIii, getContext().getColor(selected ? R.color.llLlLlL1l11111 : R.color.mmMnmmMmmmmMmMmMm));
            // Visibility is set on every bind, not only when selected, because recycled rows can
            // still show the mark from an earlier selected item.
            holder.setVisible(R.id.mnmmMnmnmMmMm, selected);
        }
    }
    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] result = xorBytes(encrypted, key);
        return new String(result, StandardCharsets.UTF_8);
    }


    /**
     * Static accessor that returns the given popup's text provider.
     */
    public static final Function1 getTextProvider(BaseBottomPopup baseBottomPopup) {
        return baseBottomPopup.textProvider;
    }

    /**
     * Static accessor that returns the given popup's selected item, which may be null.
     */
    public static final Object getSelectedItem(BaseBottomPopup baseBottomPopup) {
        return baseBottomPopup.selectedItem;
    }

    /**
     * Same cyclic in-place XOR as ItemAdapter.xorBytes, used by this class's decodeString.
     */
    private static byte[] xorBytes(byte[] total, byte[] salt) {
        int lenTotal = total.length;
        int lenSalt = salt.length;
        int i = 0;
        int j = 0;
        while (i < lenTotal + BaseBottomPopup.class.getName().length() - BaseBottomPopup.class.getName().length()) {
            if (j >= lenSalt) {
                j = 0;
            }
            total[i] = (byte) (total[i] ^ salt[j]);
            i++;
            j++;
        }
        return total;
    }

    private static final void onItemClicked(BaseBottomPopup popup, BaseQuickAdapter adapter, View view, int position) {
        Preconditions.checkNotNullParameter(popup, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // The adapter position is used directly as an index into items, so both lists must line
        // up.
        Object item = popup.items.get(position);
        // The callback runs before dismiss, so it runs while the popup is still showing.
        popup.onItemSelected.invoke(item);
        popup.dismiss();
    }
}
