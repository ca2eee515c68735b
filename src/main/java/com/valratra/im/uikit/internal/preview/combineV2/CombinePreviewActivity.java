/*
 * Company search screen made of a text box, a history tag area and a result list. onCreate binds
 * the views, builds the adapter over companies, wires the text watcher and the keyboard search
 * action, prefills the box from the launching Intent, applies the default state and draws saved
 * history. Searches run as coroutines on scope, which onDestroy cancels. setState switches
 * visibility among header, list and empty layout. The static methods at the end give the watcher
 * and the search coroutine access to this activity's fields and methods.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.ui.main.adapter.CompanyInfoAdapter;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.nex3z.flowlayout.FlowLayout;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.ListFactory;
import unnamed.Preconditions;
import unnamed.SearchHistory;
import unnamed.StringMatcher;
import unnamed.SupervisorKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CombinePreviewActivity extends BaseActivity {
    /**
     * Values for setState; any other int leaves every view as it is.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_RESULTS = 1;
    public static final int STATE_HIDDEN = 2;

    /**
     * Data behind the adapter: searches refill it in place, short input clears it, and
     * onCompanyClick indexes it by row position.
     */
    @NotNull
    public final List<CompanyBasicInfo> companies = new ArrayList<>();
    /**
     * Null until setupAdapter runs; the view fields below stay null until initViews, and every
     * reader checks for null first.
     */
    public CompanyInfoAdapter adapter;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public LinearLayout headerLayout;
    public LinearLayout emptyLayout;
    public ImageView backButton;
    public ImageView clearHistoryButton;
    public FlowLayout tagLayout;

    // 协程作用域
    @NotNull
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null, 1, null)));

    // 伴生对象
    @NotNull
    public static final CombinePreviewActivity$Companion Companion = new CombinePreviewActivity$Companion(null);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOooOoOoOoOooOooOOoOo);

        // Order matters: setupAdapter and setupSearchListener read the view fields that initViews
        // assigns.
        initViews();
        setupAdapter();
        setupSearchListener();
        EditText editText = this.searchInput;
        if (editText == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText = null;
        }
        // The watcher is already attached, so prefilled text of two or more trimmed characters
        // starts a search whose results arrive after the default state below is applied.
        editText.setText(getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{})));
        applyStateWithDefaults(this, STATE_DEFAULT, false, 2, null);
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running search so that it cannot update this activity's views after
        // destruction.
        CoroutineScopeKt.cancel(this.scope, null, 1, null);
    }

    public final void initViews() {
        View findViewById = findViewById(R.id.mmMmmnmnnmmmMn);
        Preconditions.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.backButton = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.oOoooooOoOOoOoooOOo);
        Preconditions.checkNotNullExpressionValue(findViewById2, decodeString(new byte[]{}, new byte[]{}));
        this.searchInput = (EditText) findViewById2;
        View findViewById3 = findViewById(R.id.oOOoOOoOoooooOO);
        Preconditions.checkNotNullExpressionValue(findViewById3, decodeString(new byte[]{}, new byte[]{}));
        this.recyclerView = (RecyclerView) findViewById3;
        View findViewById4 = findViewById(R.id.oOooOOOoOooOoOooOO);
        Preconditions.checkNotNullExpressionValue(findViewById4, decodeString(new byte[]{}, new byte[]{}));
        this.headerLayout = (LinearLayout) findViewById4;
        View findViewById5 = findViewById(R.id.oOOoOoOoOooOoOoOOoooo);
        Preconditions.checkNotNullExpressionValue(findViewById5, decodeString(new byte[]{}, new byte[]{}));
        this.clearHistoryButton = (ImageView) findViewById5;
        View findViewById6 = findViewById(R.id.mmMmMmmnnmnmMmMm);
        Preconditions.checkNotNullExpressionValue(findViewById6, decodeString(new byte[]{}, new byte[]{}));
        this.tagLayout = (FlowLayout) findViewById6;
        View findViewById7 = findViewById(R.id.mnnnmMnmMmmnmn);
        Preconditions.checkNotNullExpressionValue(findViewById7, decodeString(new byte[]{}, new byte[]{}));
        this.emptyLayout = (LinearLayout) findViewById7;
        // Once all views are bound, the back button finishes the activity and the clear button
        // wipes stored history.
        ImageView imageView = this.backButton;
        ImageView imageView2 = null;
        if (imageView == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            imageView = null;
        }
        imageView.setOnClickListener(v -> onBackClick(CombinePreviewActivity.this, v));
        ImageView imageView3 = this.clearHistoryButton;
        if (imageView3 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            imageView2 = imageView3;
        }
        imageView2.setOnClickListener(v -> onClearHistoryClick(CombinePreviewActivity.this, v));
    }

    public final void loadHistory() {
        // Reads history stored for this context and rebuilds the tag area from it.
        showHistoryTags(SearchHistory.INSTANCE.getHistory(this));
    }

    public final void setupSearchListener() {
        EditText editText = this.searchInput;
        if (editText == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText = null;
        }
        // Two triggers feed searches: the watcher reacts to edits, and the editor action below
        // also records the query in history.
        editText.addTextChangedListener(new CombinePreviewActivity$setupSearchListener$1(this));

        EditText editText2 = this.searchInput;
        if (editText2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            editText2 = null;
        }
        editText2.setOnEditorActionListener((v, actionId, event) -> onSearchAction(CombinePreviewActivity.this, v, actionId, event));
    }

    public final void searchCompanies(String query) {
        // Returns at once; the launched coroutine performs the IO query and the later list update.
        BuildersKt.launch(this.scope, null, null, new CombinePreviewActivity$searchCompanies$1(this, query, null), 3, null);
    }

    public final void setupAdapter() {
        // Built over companies, the same list the search coroutine and the watcher clear and
        // refill.
        adapter = new CompanyInfoAdapter(companies);
        RecyclerView recyclerView1 = this.recyclerView;
        if (recyclerView1 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView1 = null;
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView2 = null;
        }
        CompanyInfoAdapter companyInfoAdapter = this.adapter;
        if (companyInfoAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter = null;
        }
        recyclerView2.setAdapter(companyInfoAdapter);
        CompanyInfoAdapter companyInfoAdapter2 = this.adapter;
        if (companyInfoAdapter2 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            companyInfoAdapter2 = null;
        }
        // Row taps go to onCompanyClick with the tapped position.
        companyInfoAdapter2.setOnItemClickListener((adapter, view, position) -> onCompanyClick(CombinePreviewActivity.this, adapter, view, position));
    }

    /**
     * Bit 2 of defaultMask means hasData was not supplied and forces it to false, so
     * (STATE_DEFAULT, true, 2) calls setState(0, false); obj is ignored.
     */
    public static void applyStateWithDefaults(CombinePreviewActivity combinePreviewActivityV2, int state, boolean hasData, int defaultMask, Object obj) {
        if ((defaultMask & 2) != 0) {
            hasData = false;
        }
        combinePreviewActivityV2.setState(state, hasData);
    }

    /**
     * Sets the visibility of header, recycler and empty layout together. DEFAULT shows only the
     * header, and HIDDEN hides all three. RESULTS hides the header and shows either the recycler
     * or the empty layout, depending on hasData. hasData matters only for RESULTS.
     */
    public final void setState(int state, boolean hasData) {
        View view = null;
        if (state == STATE_DEFAULT) {
            LinearLayout linearLayout = this.headerLayout;
            if (linearLayout == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                linearLayout = null;
            }
            linearLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView1 = this.recyclerView;
            if (recyclerView1 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                recyclerView1 = null;
            }
            recyclerView1.setVisibility(View.GONE);
            LinearLayout linearLayout2 = this.emptyLayout;
            if (linearLayout2 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                view = linearLayout2;
            }
            view.setVisibility(View.GONE);
        } else if (state == STATE_RESULTS) {
            LinearLayout linearLayout3 = this.headerLayout;
            if (linearLayout3 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                linearLayout3 = null;
            }
            linearLayout3.setVisibility(View.GONE);
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                recyclerView2 = null;
            }
            recyclerView2.setVisibility(hasData ? View.VISIBLE : View.GONE);
            LinearLayout linearLayout4 = this.emptyLayout;
            if (linearLayout4 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                view = linearLayout4;
            }
            // The empty layout is always the opposite of the recycler: hasData true gives recycler
            // VISIBLE and empty GONE, false gives the reverse.
            int visibility = View.VISIBLE;
            if (hasData) {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
        } else if (state == STATE_HIDDEN) {
            LinearLayout linearLayout5 = this.headerLayout;
            if (linearLayout5 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                linearLayout5 = null;
            }
            linearLayout5.setVisibility(View.GONE);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                recyclerView3 = null;
            }
            recyclerView3.setVisibility(View.GONE);
            LinearLayout linearLayout6 = this.emptyLayout;
            if (linearLayout6 == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            } else {
                view = linearLayout6;
            }
            view.setVisibility(View.GONE);
        }
    }

    public final void showHistoryTags(List<String> tags) {
        FlowLayout flowLayout = this.tagLayout;
        if (flowLayout == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            flowLayout = null;
        }
        // Drops the old tags first so repeated calls don't stack duplicates; an empty list just
        // leaves the area blank.
        flowLayout.removeAllViews();

        for(final String tag : tags) {
            TextView tagView = new TextView(this);
            tagView.setText(tag);
            tagView.setBackgroundResource(R.drawable.iiIiI11i1iI11iIi);
            tagView.setTextSize(14.0F);
            tagView.setTextColor(getResources().getColor(R.color.mmMnmmMmmmmMmMmMm, null));
            // setPadding and setMargins take raw pixel values, not density-independent units.
            tagView.setPadding(24, 12, 24, 12);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 4, 4, 4);
            tagView.setSingleLine(true);
            // One line capped at 10 ems keeps a long query from stretching its tag across the row.
            tagView.setMaxEms(10);
            tagView.setLayoutParams(params);
            // Each listener captures its own tag, so a tap refills the box with that exact entry.
            tagView.setOnClickListener(v -> onHistoryClick(CombinePreviewActivity.this, tag, v));
            FlowLayout layout = this.tagLayout;
            if (layout == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                layout = null;
            }
            layout.addView(tagView);
        }

    }

    public final void clearHistory() {
        SearchHistory.INSTANCE.clearHistory(this);
        // The store is cleared first, then the tag area is redrawn from an empty list.
        this.showHistoryTags(ListFactory.emptyList());
    }

    // 以密钥循环异或还原字节
    public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
        int dataLen = data.length;
        int keyLen = keyBytes.length;
        int xo = 0;
        int ko = 0;
        // The bound reduces to dataLen; with 4 data bytes and a 3-byte key, the key indices used
        // are 0,1,2,0.
        while (xo < (CombinePreviewActivity.class.getName().length() + dataLen - CombinePreviewActivity.class.getName().length())) {
            if (ko >= keyLen) ko = 0;
            data[xo] ^= keyBytes[ko];
            xo++;
            ko++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] keyBytes) {
        // Every caller passes freshly built arrays, so the in-place XOR never touches shared data.
        byte[] result = xorBytes(data, keyBytes);
        return new String(result, StandardCharsets.UTF_8);
    }

    public static final void onBackClick(CombinePreviewActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static final void onClearHistoryClick(CombinePreviewActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        activity.clearHistory();
    }

    /**
     * Returns true for the search action even when the text is blank, and false for any other
     * action so default handling still runs. A non-blank query is saved to history, the tags are
     * redrawn, and then the search starts.
     */
    public static final boolean onSearchAction(CombinePreviewActivity activity, TextView v, int actionId, KeyEvent event) {
        Preconditions.checkNotNullParameter(activity, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        EditText editText = activity.searchInput;
        TextView text = null;
        if (editText == null) {
            Preconditions.throwUninitializedPropertyAccessException(CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
            text = null;
        } else {
            text = editText;
        }
        String query = StringMatcher.trim(text.getText().toString()).toString();
        // Unlike the watcher's two-character minimum, one trimmed character is enough here.
        boolean notBlank = query.length() > 0;
        if (notBlank) {
            SearchHistory.INSTANCE.addToHistory(activity, query);
            activity.loadHistory();
            activity.searchCompanies(query);
        }
        return true;
    }

    public static final void onHistoryClick(CombinePreviewActivity activity, String tag, View view) {
        Preconditions.checkNotNullParameter(activity, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(tag, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        EditText editText = activity.searchInput;
        if (editText == null) {
            Preconditions.throwUninitializedPropertyAccessException(CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
            editText = null;
        }
        // setText also notifies the watcher, which starts its own search for tags of two or more
        // trimmed characters; the call below searches regardless of length.
        editText.setText(tag);
        activity.searchCompanies(tag);
    }

    public static final void onCompanyClick(CombinePreviewActivity activity, BaseQuickAdapter adapter, View view, int position) {
        Preconditions.checkNotNullParameter(activity, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adapter, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, CombinePreviewActivity.decodeString(new byte[]{}, new byte[]{}));
        // position indexes companies directly, so the list must stay in step with the rows the
        // adapter shows.
        CompanyBasicInfo companyBasicInfo = activity.companies.get(position);
        MBBaseActivity.Companion.start(activity, companyBasicInfo);
    }

    /**
     * Static accessors through which the watcher and the search coroutine reach this activity's
     * adapter, list, history reload, search and state.
     */
    public static final CompanyInfoAdapter getAdapter(CombinePreviewActivity activity) {
        return activity.adapter;
    }

    public static final List getCompanies(CombinePreviewActivity activity) {
        return activity.companies;
    }

    public static final void reloadHistory(CombinePreviewActivity activity) {
        activity.loadHistory();
    }

    public static final void searchStatic(CombinePreviewActivity activity, String query) {
        activity.searchCompanies(query);
    }

    public static final void applyState(CombinePreviewActivity activity, int state, boolean hasData) {
        activity.setState(state, hasData);
    }
}
