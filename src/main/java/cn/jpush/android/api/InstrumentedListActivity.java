/*
 * Shows the records of one type in a RecyclerView, or a placeholder view when there are none.
 * onCreate reads the type from the launching Intent, binds the views and adapter, then calls
 * refreshList, which fetches that type's records from RecordRepository. The add button opens
 * WebViewActivity for a result and passes the type along. When that activity returns RESULT_OK
 * with REQUEST_CODE, the list is reloaded. The view and adapter fields stay null until onCreate
 * assigns them, so refreshList must not run before that.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.veltelio.WebViewActivity;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.entity.RecordItem;
import com.zentevan.enttrace.ui.main.adapter.RecordAdapter;
import com.xiaomi.mipush.sdk.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.Preconditions;
import unnamed.RecordRepository;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstrumentedListActivity extends BaseActivity {
	/**
	 * Set once in onCreate from an Intent extra or a fallback. It selects which records are
	 * loaded, the title text and how the adapter is built.
	 */
	public String recordType;
	public RecyclerView recyclerView;
	public ConstraintLayout emptyView;
	public RecordAdapter adapter;
	public Button addButton;
	/**
	 * Tags the WebViewActivity launch so onActivityResult can tell its result apart from other
	 * requests.
	 */
	public static final int REQUEST_CODE = 100;
	@NotNull
	public static final InstrumentedListActivity$Companion Companion = new InstrumentedListActivity$Companion(null);

	/**
	 * Bound to the back image in onCreate; closes this screen without setting a result.
	 */
	public static final void onBackClick(InstrumentedListActivity activity, View view) {
		Preconditions.checkParameterNotNull(activity, xorToString(new byte[]{}, new byte[]{}));
		activity.finish();
	}

	/**
	 * Bound to the add button in onCreate. It launches WebViewActivity with the record type as an
	 * extra under REQUEST_CODE, and onActivityResult reloads the list when that screen succeeds.
	 */
	public static final void onAddClick(InstrumentedListActivity activity, View view) {
		Preconditions.checkParameterNotNull(activity, xorToString(new byte[]{}, new byte[]{}));
		Intent intent = new Intent(activity, WebViewActivity.class);
		String key = xorToString(new byte[]{}, new byte[]{});
		String type = activity.recordType;
		// Each field read is guarded like this: a null means onCreate has not yet assigned the
		// field, and Preconditions is given the property's name.
		if (type == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			type = null;
		}
		intent.putExtra(key, type);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Reloads the records for recordType and switches which of the two views is visible. The
	 * adapter only receives the list when it is non-empty, so on an empty result the adapter keeps
	 * its previous items while the RecyclerView is hidden.
	 */
	public final void refreshList() {
		RecordRepository repository = RecordRepository.instance;
		String type = this.recordType;
		if (type == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			type = null;
		}
		List<RecordItem> list = repository.getRecords(this, type);
		if (list.isEmpty()) {
			View view = this.emptyView;
			if (view == null) {
				Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
				view = null;
			}
			view.setVisibility(View.VISIBLE);
			RecyclerView recyclerView = this.recyclerView;
			if (recyclerView == null) {
				Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
				recyclerView = null;
			}
			recyclerView.setVisibility(View.GONE);
		} else {
			View view2 = this.emptyView;
			if (view2 == null) {
				Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
				view2 = null;
			}
			view2.setVisibility(View.GONE);
			RecyclerView recyclerView2 = this.recyclerView;
			if (recyclerView2 == null) {
				Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
				recyclerView2 = null;
			}
			recyclerView2.setVisibility(View.VISIBLE);
			RecordAdapter recordAdapter = this.adapter;
			if (recordAdapter == null) {
				Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
				recordAdapter = null;
			}
			recordAdapter.setItems(list);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results with another request code, or with a cancelled or other result code, leave the
		// list as it is.
		if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			refreshList();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mnmnmMnnmnnm);
		// When the extra is missing, a fixed default is used, so recordType is non-null from here
		// on.
		String typeExtra = getIntent().getStringExtra(
				xorToString(new byte[]{}, new byte[]{}));
		if (typeExtra == null) {
			typeExtra = xorToString(new byte[]{},
					new byte[]{});
		}
		this.recordType = typeExtra;
		View findViewById = findViewById(R.id.mmMmmnmnnmmmMn);
		final ImageView backButton = (ImageView) findViewById;
		View findViewById2 = findViewById(R.id.llL1lLlLlLlL1ll1l);
		TextView titleText = (TextView) findViewById2;
		String type = this.recordType;
		if (type == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			type = null;
		}
		// The title is one of two fixed texts, chosen by whether the type equals a given constant.
		titleText.setText(Preconditions.areEqual(type, xorToString(new byte[]{}, new byte[]{})) ? xorToString(new byte[]{}, new byte[]{}) : xorToString(new byte[]{}, new byte[]{}));
		backButton.setOnClickListener(view -> onBackClick(this, view));
		View findViewById3 = findViewById(R.id.oOoOoOoOOOOOoOoOoOoOo);
		Preconditions.checkExpressionNotNull(findViewById3, xorToString(new byte[]{}, new byte[]{}));
		this.recyclerView = (RecyclerView) findViewById3;
		View findViewById4 = findViewById(R.id.llLllLl11llLl1);
		Preconditions.checkExpressionNotNull(findViewById4, xorToString(new byte[]{}, new byte[]{}));
		this.emptyView = (ConstraintLayout) findViewById4;
		View findViewById5 = findViewById(R.id.nmnnNnnmnNnNnNm);
		Preconditions.checkExpressionNotNull(findViewById5, xorToString(new byte[]{}, new byte[]{}));
		this.addButton = (Button) findViewById5;
		RecyclerView recyclerView = this.recyclerView;
		if (recyclerView == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			recyclerView = null;
		}
		// The layout manager and adapter are attached here, before refreshList, which needs the
		// adapter field already set.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		String adapterType = this.recordType;
		if (adapterType == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			adapterType = null;
		}
		// The adapter is built with the same type that refreshList later uses to query the
		// repository.
		this.adapter = new RecordAdapter(adapterType);
		RecyclerView recyclerView2 = this.recyclerView;
		if (recyclerView2 == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			recyclerView2 = null;
		}
		RecordAdapter recordAdapter = this.adapter;
		if (recordAdapter == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			recordAdapter = null;
		}
		recyclerView2.setAdapter(recordAdapter);
		Button button = this.addButton;
		if (button == null) {
			Preconditions.throwUninitializedProperty(xorToString(new byte[]{}, new byte[]{}));
			button = null;
		}
		button.setOnClickListener(view -> onAddClick(this, view));
		// Runs last because it reads recyclerView, emptyView and adapter, which are all assigned
		// above.
		refreshList();
	}

	// XORs data in place with the repeating key
	public static byte[] xorBytes4(byte[] data, byte[] key) {
		// Changes the passed array in place and returns that same array. The key index i wraps to
		// zero at keyLength, so with a 2-byte key and 5 data bytes, key positions 0, 1, 0, 1, 0
		// are used.
		int dataLength = data.length;
		int keyLength = key.length;
		int i = 0;
		// The two class-name lengths cancel out, so the loop runs exactly dataLength times.
		for (int k = 0; k < dataLength + InstrumentedListActivity.class.getName().length() - InstrumentedListActivity.class.getName().length(); k++) {
			if (i >= keyLength) {
				i = 0;
			}
			data[k] = (byte) (data[k] ^ key[i]);
			i++;
		}
		return data;
	}

	/**
	 * Runs xorBytes4 on data and decodes the result as UTF-8. The caller's data array is modified
	 * by this call.
	 */
	public static String xorToString(byte[] data, byte[] key) {
		byte[] decoded = xorBytes4(data, key);
		return new String(decoded, StandardCharsets.UTF_8);
	}

}
