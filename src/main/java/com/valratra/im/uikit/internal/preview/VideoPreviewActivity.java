/*
 * Search screen that looks up companies by legal-person name. onCreate inflates the layout, then
 * binds the views into fields, sets up the list and adapter, and attaches the listeners, and that
 * order matters because each step reads fields that the earlier one assigned. Pressing the
 * keyboard's search action launches a coroutine. The coroutine calls back through the static
 * bridge methods to show either results or the empty view. Tapping a row passes that row's company
 * record to another screen's start helper.
 */
package com.valratra.im.uikit.internal.preview;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.CompanyBasicInfo;
import com.zentevan.enttrace.ui.main.adapter.CompanyInfoAdapter;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CompanyRepository;
import unnamed.CoroutineBuilders;
import unnamed.ParamChecks;
import unnamed.StringMatcher;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPreviewActivity extends BaseActivity {
   @NotNull
   public static final VideoPreviewActivity$Companion Companion = new VideoPreviewActivity$Companion(null);
   /**
    * View fields stay null until initViews runs; every reader checks for null and reports an
    * uninitialized property before using the field.
    */
   public RecyclerView recyclerView;
   public ImageView backButton;
   public LinearLayout emptyView;
   public EditText searchInput;
   public CompanyInfoAdapter adapter;
   @NotNull
   public final CompanyRepository repository = CompanyRepository.Companion.getInstance();

   /**
    * Static bridges that let the coroutine class and the listener lambdas reach this activity's
    * members.
    */
   public static final void access$showSearchResults(VideoPreviewActivity activity, List list) {
      activity.showSearchResults(list);
   }

   /**
    * The clicked view is ignored, and any back-button click simply closes the activity.
    */
   public static final void access$onBackClick(VideoPreviewActivity activity, View view) {
      ParamChecks.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      activity.finish();
   }

   public static final CompanyRepository access$getRepository$p(VideoPreviewActivity activity) {
      return activity.repository;
   }

   public static final void access$showEmptyResults(VideoPreviewActivity activity) {
      activity.showEmptyResults();
   }

   public static String decodeString(byte[] data, byte[] key) {
      byte[] bytes = xorBytes(data, key);
      return new String(bytes, StandardCharsets.UTF_8);
   }

   // XORs data in place with the repeating key.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length;
      int keyLen = key.length;
      int keyIndex = 0;

      // The class-name terms cancel, so there is one iteration per data byte.
      for(int i = 0; i < dataLen + VideoPreviewActivity.class.getName().length() - VideoPreviewActivity.class.getName().length(); ++i) {
         if (keyIndex >= keyLen) {
            keyIndex = 0;
         }

         data[i] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   /**
    * Only IME_ACTION_SEARCH is handled, and it returns true so the action is consumed; every other
    * action returns false. When the processed input text is empty, a toast is shown instead of
    * starting a search.
    */
   public static final boolean access$onEditorAction(VideoPreviewActivity activity, TextView view, int actionId, KeyEvent event) {
      ParamChecks.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         EditText input = activity.searchInput;
         if (input == null) {
            ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            input = null;
         }

         String query = StringMatcher.trim(input.getText().toString()).toString();
         if (query.length() > 0) {
            activity.searchByLegalPerson(query);
         } else {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         }

         handled = true;
      }

      return handled;
   }

   /**
    * Reads the CompanyBasicInfo at the clicked position from the adapter's current data, so the
    * position must fall inside the list that was last set.
    */
   public static final void access$onItemClick(VideoPreviewActivity activity, BaseQuickAdapter adapter, View view, int position) {
      ParamChecks.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      ParamChecks.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
      ParamChecks.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
      BaseQuickAdapter companyAdapter = activity.adapter;
      if (companyAdapter == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         companyAdapter = null;
      }

      CompanyBasicInfo item = (CompanyBasicInfo) companyAdapter.getItem(position);
      MBBaseActivity.Companion.start(activity, item);
   }

   /**
    * Requires initViews to have run first, because it reads the back button and the search field.
    */
   public final void bindListeners() {
      View back = this.backButton;
      TextView input = null;
      if (back == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         back = null;
      }

      back.setOnClickListener(it -> access$onBackClick(this, it));
      TextView search = this.searchInput;
      if (search == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         input = search;
      }

      // Editor actions on the search field are routed to access$onEditorAction, which decides
      // whether a search starts.
      input.setOnEditorActionListener((v, actionId, event) -> access$onEditorAction(this, v, actionId, event));
   }

   /**
    * Creates the adapter, gives the list a LinearLayoutManager (vertical by default), attaches the
    * adapter and registers row clicks. This must run before either show method, because both of
    * them read the adapter field.
    */
   public final void initRecyclerView() {
      BaseQuickAdapter listAdapter = null;
      this.adapter = new CompanyInfoAdapter(null, 1, null);
      RecyclerView list = this.recyclerView;
      if (list == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         list = null;
      }

      list.setLayoutManager(new LinearLayoutManager(this));
      list = this.recyclerView;
      if (list == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         list = null;
      }

      CompanyInfoAdapter companyAdapter = this.adapter;
      if (companyAdapter == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         companyAdapter = null;
      }

      list.setAdapter(companyAdapter);
      BaseQuickAdapter current = this.adapter;
      if (current == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         listAdapter = current;
      }

      listAdapter.setOnItemClickListener((clickedAdapter, view, position) -> access$onItemClick(this, clickedAdapter, view, position));
   }

   public final void initViews() {
      // Each lookup is checked for null and then cast, so the view ids must exist in
      // activity_video_preview with these widget types.
      View view = this.findViewById(R.id.iv_back);
      ParamChecks.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      this.backButton = (ImageView)view;
      view = this.findViewById(R.id.et_search);
      ParamChecks.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      this.searchInput = (EditText)view;
      view = this.findViewById(R.id.rv_company_list);
      ParamChecks.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      this.recyclerView = (RecyclerView)view;
      view = this.findViewById(R.id.ll_empty);
      ParamChecks.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      this.emptyView = (LinearLayout)view;
   }

   /**
    * The coroutine runs in the activity's lifecycle scope, so it is cancelled when the activity is
    * destroyed; each call starts its own independent coroutine.
    */
   public final void searchByLegalPerson(String legalPerson) {
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
            new VideoPreviewActivity$searchByLegalPerson$1(this, legalPerson, null), 3, null);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout has to be inflated before initViews, because findViewById only finds views that
      // are already in the content view.
      this.setContentView(R.layout.activity_video_preview);
      this.initViews();
      this.initRecyclerView();
      this.bindListeners();
   }

   /**
    * Replaces the adapter data with a new empty list, removes the list from the layout with GONE,
    * and shows the empty view. This is the opposite of showSearchResults, so exactly one of the
    * two views stays visible.
    */
   public final void showEmptyResults() {
      BaseQuickAdapter companyAdapter = this.adapter;
      View empty = null;
      if (companyAdapter == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         companyAdapter = null;
      }

      companyAdapter.setNewInstance(new ArrayList<>());
      View list = this.recyclerView;
      if (list == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         list = null;
      }

      list.setVisibility(View.GONE);
      View emptyLayout = this.emptyView;
      if (emptyLayout == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         empty = emptyLayout;
      }

      empty.setVisibility(View.VISIBLE);
   }

   public final void showSearchResults(List<CompanyBasicInfo> list) {
      BaseQuickAdapter companyAdapter = this.adapter;
      View empty = null;
      if (companyAdapter == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         companyAdapter = null;
      }

      // The adapter receives a list built from the results by CollectionUtils.toArrayList, rather
      // than the list object that was passed in.
      companyAdapter.setNewInstance(CollectionUtils.toArrayList(list));
      View results = this.recyclerView;
      if (results == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         results = null;
      }

      // The list becomes visible and the empty view becomes GONE, which undoes whatever
      // showEmptyResults set before.
      results.setVisibility(View.VISIBLE);
      View emptyLayout = this.emptyView;
      if (emptyLayout == null) {
         ParamChecks.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
      } else {
         empty = emptyLayout;
      }

      empty.setVisibility(View.GONE);
   }
}
