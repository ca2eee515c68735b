// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown as a dialog. show(manager, tag) adds it to
// that manager (e.g. a fragment's child manager); it builds its Dialog (with the view from onCreateView as
// content if there is one), shows it when started, hides it when stopped, and removes itself
// from its manager when the dialog is dismissed or cancelled.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {

    private Dialog mDialog;
    private boolean mDismissed = true;
    private boolean mViewDestroyed;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    private void dismissInternal() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        mViewDestroyed = true;
        if (isAdded() && mFragmentManager != null && !mFragmentManager.isDestroyed()) {
            mFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!mViewDestroyed) {
            dismissInternal();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (mDialog == null) {
            mDialog = new Dialog(requireContext(), 0);
        }
        return inflater.cloneInContext(mDialog.getContext());
    }

    @Override
    void afterViewCreated() {
        if (mDialog == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            mDialog.setContentView(view);
        }
        if (getActivity() != null) {
            mDialog.setOwnerActivity(getActivity());
        }
        mDialog.setOnDismissListener(this);
    }

    @Override
    void afterStart() {
        if (mDialog != null) {
            mViewDestroyed = false;
            mDismissed = false;
            mDialog.show();
        }
    }

    @Override
    void beforeStop() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    void beforeDestroyView() {
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            if (!mDismissed) {
                onDismiss(mDialog);
            }
            mDialog = null;
        }
    }
}
