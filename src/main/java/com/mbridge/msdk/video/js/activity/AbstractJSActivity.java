/*
 * Company search screen. The user types a name and presses the keyboard's search action, matching
 * companies appear in a list, and tapping one opens PopWinActivity with that company. onCreate
 * sets the layout and must then call initViews, initRecyclerView and bindListeners in that order,
 * because each later step reads view and adapter fields that the earlier ones set. Each search
 * runs as a lifecycle-scoped coroutine that calls back into showSearchResults or showEmptyResults.
 * Those two methods replace the adapter's data and decide which of the result list and the
 * empty-state layout is visible.
 */
package com.mbridge.msdk.video.js.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.ui.PopWinActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.ui.main.adapter.CompanyInfoAdapter;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.BuildersKt;
import unnamed.CollectionUtils;
import unnamed.CompanyRepository;
import unnamed.Preconditions;
import unnamed.StringMatcher;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AbstractJSActivity extends BaseActivity {
    @NotNull
    public static final AbstractJSActivity$Companion Companion = new AbstractJSActivity$Companion(null);
    /**
     * These view fields are assigned in initViews and stay null until then. Every later read first
     * goes through an uninitialized-property check.
     */
    private EditText etSearch;
    private ImageView ivBack;
    private LinearLayout llEmptyState;
    private RecyclerView rvSearchResults;
    /**
     * Created in initRecyclerView; it holds the rows of the most recent search.
     */
    private CompanyInfoAdapter searchAdapter;
    @NotNull
    final CompanyRepository repository = CompanyRepository.Companion.getInstance();

    public static String decodeString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
    /**
     * The same in-place cyclic XOR as in the companion, so the returned array is the one passed
     * in.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        int class_len = AbstractJSActivity.class.getName().length();
        for (int i = 0; i < dataLen+class_len-class_len; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById only searches the view
        // hierarchy that is already set.
        setContentView(R.layout.activity_search);
        
        initViews();
        initRecyclerView();
        bindListeners();
    }
    
    private final void initViews() {
        View view = findViewById(R.id.iv_back);
        // Each lookup is null-checked before its cast, so a layout that lacks one of these ids
        // fails during onCreate rather than at first use.
        Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        ivBack = (ImageView) view;
        View view1 = findViewById(R.id.et_search);
        Preconditions.checkNotNullExpressionValue(view1, decodeString(new byte[]{}, new byte[]{}));
        etSearch = (EditText) view1;
        View view2 = findViewById(R.id.rv_search_results);
        Preconditions.checkNotNullExpressionValue(view2, decodeString(new byte[]{}, new byte[]{}));
        rvSearchResults = (RecyclerView) view2;
        View view3 = findViewById(R.id.ll_empty_state);
        Preconditions.checkNotNullExpressionValue(view3, decodeString(new byte[]{}, new byte[]{}));
        llEmptyState = (LinearLayout) view3;
    }
    
    private final void initRecyclerView() {
        // The adapter is built first because attaching it to the list and registering the click
        // listener both read this field.
        this.searchAdapter = new CompanyInfoAdapter(null, 1, null);
        RecyclerView rvSearchResults = this.rvSearchResults;
        // A null field here means initViews has not run yet. The same guard precedes every field
        // read in this class.
        if (rvSearchResults == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSearchResults = null;
        }
        // LinearLayoutManager built from a Context alone lays items out vertically.
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView rvSearchResults1 = this.rvSearchResults;
        if (rvSearchResults1 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSearchResults1 = null;
        }
        CompanyInfoAdapter searchAdapter = this.searchAdapter;
        if (searchAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchAdapter = null;
        }
        rvSearchResults1.setAdapter(searchAdapter);
        
        // 设置搜索结果列表项点击监听器
        BaseQuickAdapter searchAdapter1 = this.searchAdapter;
        if (searchAdapter1 == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchAdapter1 = null;
        }
        // Clicks go to a static helper that receives this activity explicitly.
        searchAdapter1.setOnItemClickListener((adapter, view, position) -> initRecyclerView$lambda_0(this, adapter, view, position));
    }

    private static final void initRecyclerView$lambda_0(AbstractJSActivity activity, BaseQuickAdapter adapter,
            View view, int position) {
        Preconditions.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        BaseQuickAdapter searchAdapter = activity.searchAdapter;
        if (searchAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchAdapter = null;
        }
        // 获取点击的公司数据
        CompanyBasicInfo company = (CompanyBasicInfo) searchAdapter.getItem(position);
        
        // The tapped company is handed to PopWinActivity's launcher together with this activity as
        // the context.
        PopWinActivity.Companion.start(activity, company);
    }
    
    private final void bindListeners() {
        ImageView ivBack = this.ivBack;
        if (ivBack == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            ivBack = null;
        }
        // The back icon finishes this activity.
        ivBack.setOnClickListener(view -> bindListeners$lambda_1(this, view));
        
        EditText etSearch = this.etSearch;
        if (etSearch == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            etSearch = null;
        }
        // A search starts only from the keyboard's action button, not on each keystroke.
        etSearch.setOnEditorActionListener((view, actionId, event) -> bindListeners$lambda_2(this, view, actionId, event));
    }

    private static final void bindListeners$lambda_1(AbstractJSActivity activity, View view) {
        Preconditions.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static final boolean bindListeners$lambda_2(AbstractJSActivity activity, TextView view, int actionId,
            KeyEvent event) {
        Preconditions.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        // Only the search action is handled. Returning false for any other action leaves it
        // unconsumed, so the EditText keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText etSearch = activity.etSearch;
            if (etSearch == null) {
                Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                etSearch = null;
            }
            // Input is trimmed first: "  abc  " searches for "abc", and input made only of spaces
            // counts as empty.
            String searchText = StringMatcher.trim(etSearch.getText().toString()).toString();
            if (searchText.length() > 0) {
                activity.searchCompany(searchText);
            } else {
                // Empty input shows a prompt Toast and starts no search.
                Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
            // True marks the search action as consumed.
            return true;
        } else {
            return false;
        }
    }
    
    private final void searchCompany(String companyName) {
        // Runs in the activity's lifecycle scope, so the search is cancelled when the activity is
        // destroyed. Each search press launches a new coroutine, and if several overlap, the one
        // that finishes last decides what is shown.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new AbstractJSActivity$searchCompany$1(this, companyName, null), 3, null);
    }
    
    /**
     * Called by the search coroutine with a non-empty list. setNewInstance replaces the adapter's
     * current rows rather than adding to them.
     */
    final void showSearchResults(List<CompanyBasicInfo> results) {
        BaseQuickAdapter searchAdapter = this.searchAdapter;
        if (searchAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchAdapter = null;
        }
        // 更新适配器数据 - 使用setNewInstance确保数据更新
        searchAdapter.setNewInstance(CollectionUtils.toMutableList(results));
        
        // 显示搜索结果列表
        View rvSearchResults = this.rvSearchResults;
        if (rvSearchResults == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSearchResults = null;
        }
        // The list and the empty-state layout are switched as a pair, so after each search exactly
        // one of them is visible.
        rvSearchResults.setVisibility(View.VISIBLE);
        // 隐藏空状态
        View llEmptyState = this.llEmptyState;
        if (llEmptyState == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            llEmptyState = null;
        }
        llEmptyState.setVisibility(View.GONE);
    }

    /**
     * Used for empty results, failures and caught exceptions alike. Clearing the adapter first
     * leaves the hidden list with no rows from an earlier search.
     */
    final void showEmptyResults() {
        BaseQuickAdapter searchAdapter = this.searchAdapter;
        if (searchAdapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchAdapter = null;
        }
        // 清空适配器数据并显示空状态
        searchAdapter.setNewInstance(new ArrayList<>());
        
        // 隐藏搜索结果列表
        View rvSearchResults = this.rvSearchResults;
        if (rvSearchResults == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            rvSearchResults = null;
        }
        // Hiding the list pairs with showing the empty state below, which mirrors
        // showSearchResults.
        rvSearchResults.setVisibility(View.GONE);
        // 显示空状态
        View llEmptyState = this.llEmptyState;
        if (llEmptyState == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            llEmptyState = null;
        }
        llEmptyState.setVisibility(View.VISIBLE);
    }
}
