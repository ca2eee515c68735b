/*
 * Builds a screen with a search box, four tappable rows and a two-column card grid, each of which
 * opens another activity. onViewCreated looks up the views, fills the grid through
 * KnowledgeCardAdapter, then attaches listeners. Every launch first checks getContext() and does
 * nothing when the fragment is detached. KnowledgeCard is an immutable value holding a title and a
 * drawable resource. The XOR helpers rebuild UTF-8 text from a byte array and a repeating key.
 */
package com.zentevan.enttrace.ui.main.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zentevan.enttrace.R;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.video.js.activity.AbstractJSActivity;
import com.valratra.im.uikit.chat.ChatActivity;
import com.valratra.im.uikit.internal.preview.VideoPreviewActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity;
import com.valratra.im.uikit.internal.preview.combineV2.CombinePreviewActivity$Companion;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.ListFactory;
import unnamed.CollectionUtils;
import unnamed.Preconditions;
import unnamed.StringConstants;
import unnamed.StringMatcher;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 企业信息页：搜索、卡片列表
 */
public final class CorporateInfoFragment extends BaseFragment {

    private EditText searchInput;
    private LinearLayout combineLayout;
    private LinearLayout videoLayout;
    private LinearLayout webLayout;
    private LinearLayout interstitialLayout;
    private RecyclerView cardList;

    public CorporateInfoFragment() {
        super(R.layout.fragment_corporate_info);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        // bindViews must run first, because setupCardList and bindClickListeners dereference the
        // fields it assigns and would throw NullPointerException on unset views.
        bindViews(view);
        setupCardList();
        bindClickListeners();
    }

    private void bindViews(View view) {
        searchInput = view.findViewById(R.id.et_search);
        combineLayout = view.findViewById(R.id.ll_combine);
        videoLayout = view.findViewById(R.id.ll_video);
        webLayout = view.findViewById(R.id.ll_web);
        interstitialLayout = view.findViewById(R.id.ll_interstitial);
        cardList = view.findViewById(R.id.rv_cards);
    }

    private void setupCardList() {
        // The card list starts with no entries; the click handler below indexes this same list by
        // adapter position, so both must keep the same order.
        List<KnowledgeCard> cards = ListFactory.listOf(new KnowledgeCard[]{});
        KnowledgeCardAdapter adapter = new KnowledgeCardAdapter(CollectionUtils.toMutableList(cards));
        // Two columns, so cards fill left to right, row by row.
        cardList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        cardList.setAdapter(adapter);
        cardList.setVisibility(View.VISIBLE);
        adapter.setOnItemClickListener((a, view, position) -> {
            KnowledgeCard card = cards.get(position);
            Context ctx = getContext();
            // getContext() returns null once the fragment is detached, so a late tap is ignored
            // instead of starting an activity without a context.
            if (ctx != null) {
                // The chat opens with the card title as its display text and, as the target id,
                // whatever resolveSuffix derives from that title.
                String chatTargetId = StringConstants.INSTANCE.resolveSuffix(card.getTitle());
                ChatActivity.Companion.start(ctx, card.getTitle(), chatTargetId);
            }
        });
    }

    public final class KnowledgeCardAdapter extends BaseQuickAdapter<KnowledgeCard, BaseViewHolder> {

        public KnowledgeCardAdapter(@NotNull List<KnowledgeCard> list) {
            super(R.layout.item_knowledge_card, list);
        }

        /**
         * The XOR pass overwrites x in place, so after this call the caller's array holds the
         * decoded bytes, not the original ones.
         */
        public static String decodeAdapterString(byte[] x, byte[] c) {
            byte[] decodedBytes = xorAdapterBytes(x, c); // 对字节数组进行异或解密
            return new String(decodedBytes, StandardCharsets.UTF_8); // 将解密后的字节数组转换为字符串
        }

        private static byte[] xorAdapterBytes(byte[] x, byte[] c) {
            int dataLen = x.length;
            int keyLen = c.length;
            // The class-name length is added and then subtracted, so the loop runs exactly dataLen
            // times; j wraps to 0 at keyLen to cycle the key, e.g. 5 data bytes with a 2-byte key
            // use key indexes 0,1,0,1,0. An empty key with non-empty data reaches c[0] and throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0, j = 0; i < KnowledgeCardAdapter.class.getName().length() + dataLen - KnowledgeCardAdapter.class.getName().length(); i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                // XOR is its own inverse, so running the same key over the output again restores
                // the input.
                x[i] = (byte) (x[i] ^ c[j]);
            }
            return x;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @NotNull KnowledgeCard item) {
            // Runs for each bound row, setting the title text and the drawable behind the card;
            // setText returns the holder, which lets the calls chain.
            helper.setText(R.id.tv_card_title, item.getTitle()).setBackgroundResource(R.id.card_background, item.getBackgroundRes());
        }
    }

    /**
     * The search field has two listeners: a plain tap opens the preview screen, and the keyboard's
     * search action submits the typed query.
     */
    private void bindClickListeners() {
        combineLayout.setOnClickListener(v -> onCombinePreviewClick());
        searchInput.setOnClickListener(v -> onSearchBoxClick());
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId));
        videoLayout.setOnClickListener(v -> openVideoPreview());
        webLayout.setOnClickListener(v -> onWebClick());
        interstitialLayout.setOnClickListener(v -> onInterstitialClick());
    }

    /**
     * Returning false for any other action leaves it to the default handling; true marks the
     * search action as consumed, even when no context was available to launch.
     */
    private boolean onSearchAction(@NotNull TextView v, int action) {
        if (action != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        Context ctx = getContext();
        if (ctx != null) {
            String query = StringMatcher.trim(searchInput.getText().toString()).toString();
            CombinePreviewActivity.Companion.startActivity(ctx, query);
        }
        return true;
    }

    private void onCombinePreviewClick() {
        Context ctx = getContext();
        if (ctx != null) {
            CombinePreviewActivity$Companion.startActivityWithDefaults(CombinePreviewActivity.Companion, ctx, null, 2, null);
        }
    }

    private void onSearchBoxClick() {
        Context ctx = getContext();
        if (ctx != null) {
            // Same launch as the combine row, so tapping the search box opens the preview without
            // passing the typed text.
            CombinePreviewActivity$Companion.startActivityWithDefaults(CombinePreviewActivity.Companion, ctx, null, 2, null);
        }
    }

    private void openVideoPreview() {
        Context ctx = getContext();
        if (ctx != null) {
            VideoPreviewActivity.Companion.start(ctx);
        }
    }

    private void onWebClick() {
        Context ctx = getContext();
        if (ctx != null) {
            AbstractJSActivity.Companion.start(ctx);
        }
    }

    private void onInterstitialClick() {
        Context ctx = getContext();
        if (ctx != null) {
            MBInterstitialActivity.Companion.start(ctx);
        }
    }

    /**
     * Immutable value: both fields are final and set only by the constructor, so a card's equality
     * and hash never change after creation.
     */
    public static final class KnowledgeCard {
        @NotNull
        private final String title;
        private final int backgroundRes;

        public KnowledgeCard(@NotNull String title, int backgroundRes) {
            this.title = title;
            this.backgroundRes = backgroundRes;
        }

        private static byte[] xorCardBytes(byte[] x, byte[] c) {
            int dataLen = x.length;
            int keyLen = c.length;
            for (int i = 0, j = 0; i < KnowledgeCard.class.getName().length() + dataLen - KnowledgeCard.class.getName().length(); i++, j++) {
                if (j >= keyLen) {
                    j = 0;
                }
                x[i] = (byte) (x[i] ^ c[j]);
            }
            return x;
        }

        public static String decodeCardString(byte[] x, byte[] c) {
            byte[] decodedBytes = xorCardBytes(x, c); // 对字节数组进行异或解密
            return new String(decodedBytes, StandardCharsets.UTF_8); // 将解密后的字节数组转换为字符串
        }

        /**
         * 获取标题
         */
        @NotNull
        public final String getTitle() {
            return this.title;
        }

        /**
         * 获取背景 Res 资源
         */
        public final int getBackgroundRes() {
            return this.backgroundRes;
        }

        /**
         * These two accessors return the same fields as getTitle and getBackgroundRes.
         */
        @NotNull
        public final String getTargetId() {
            return this.title;
        }

        public final int getIconRes() {
            return this.backgroundRes;
        }

        /**
         * 拷贝
         */
        @NotNull
        public final KnowledgeCard copy(@NotNull String title, int backgroundRes) {
            return new KnowledgeCard(title, backgroundRes);
        }

        /**
         * Bit 0 of i replaces the passed title with the card's own, and bit 1 does the same for
         * backgroundRes; e.g. i = 2 keeps the given title but the original background. obj is
         * never read.
         */
        public static KnowledgeCard copyWithDefaults(KnowledgeCard card, String title, int backgroundRes, int i, Object obj) {
            if ((i & 0x1) != 0) {
                title = card.title;
            }

            if ((i & 0x2) != 0) {
                backgroundRes = card.backgroundRes;
            }

            return card.copy(title, backgroundRes);
        }

        /**
         * 转换为字符串
         */
        @Override
        @NotNull
        public String toString() {
            // Joins decoded text, the title, more decoded text, backgroundRes and a closing
            // parenthesis into one string.
            return decodeCardString(new byte[]{}, new byte[]{}) + title + decodeCardString(new byte[]{}, new byte[]{}) + backgroundRes + ')';
        }

        /**
         * 计算哈希码
         */
        @Override
        public int hashCode() {
            // Uses the same two fields that equals compares, so equal cards hash alike; e.g. title
            // hash h with backgroundRes 7 gives h * 31 + 7.
            int result = title.hashCode();
            result = result * 31 + Integer.hashCode(backgroundRes);
            return result;
        }

        /**
         * 比较是否相等
         */
        @Override
        public boolean equals(@Nullable Object other) {
            // The identity check skips the field comparison when a card is compared with itself.
            if (this == other) {
                return true;
            } else if (!(other instanceof KnowledgeCard)) {
                return false;
            } else {
                KnowledgeCard card = (KnowledgeCard)other;
                if (!Preconditions.areEqual(title, card.title)) {
                    return false;
                } else {
                    return backgroundRes == card.backgroundRes;
                }
            }
        }
    }

    private static byte[] xorBytes(byte[] x, byte[] c) {
        int dataLen = x.length;
        int keyLen = c.length;
        // Same XOR loop as in the nested classes: the name length cancels out, so the bound is
        // dataLen and the key index wraps at keyLen.
        for (int i = 0, j = 0; i < dataLen + CorporateInfoFragment.class.getName().length() - CorporateInfoFragment.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            x[i] = (byte) (x[i] ^ c[j]);
        }
        return x;
    }

    /**
     * Like the nested decoders, this overwrites x and then reads the resulting bytes as UTF-8.
     */
    public static String decodeString(byte[] x, byte[] c) {
        byte[] decodedBytes = xorBytes(x, c); // 对字节数组进行异或解密
        return new String(decodedBytes, StandardCharsets.UTF_8); // 将解密后的字节数组转换为字符串
    }

}
