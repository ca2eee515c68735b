/*
 * Callback for a long click on a child view inside an adapter item, given the adapter, the view
 * and the item position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener {

    boolean onItemChildLongClick(@NonNull  final BaseQuickAdapter<?, ?> adapter, @NonNull  final View view, final int position);
}
