// Stand-in for androidx.fragment.app.Fragment: a piece of UI hosted by a FragmentActivity. Its FragmentManager
// attaches it, inflates its view (onCreateView), adds that view to the container view and drives onViewCreated /
// onResume / onDestroyView as its host does. startActivityForResult comes back to this fragment's onActivityResult.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AndroidX's Fragment, this one is not a LifecycleOwner and keeps no arguments or saved
 * state.
 */
public class Fragment {

    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    int mState = INITIALIZING;

    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    boolean mAdded;
    boolean mRemoving;
    int mContainerId;
    ViewGroup mPreferredContainer;
    String mTag;
    int mMaxState = RESUMED;

    View mView;
    ViewGroup mContainer;

    // ---- host and managers ----

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final FragmentManager getChildFragmentManager() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost, this);
        }
        return mChildFragmentManager;
    }

    /** The inflater handed to onCreateView; DialogFragment makes its dialog here. */
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // AndroidX takes the host's inflater and sets a factory for nested fragment tags; this
        // stub returns a plain inflater for the context.
        return LayoutInflater.from(requireContext());
    }

    // ---- state ----

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"
                    + " or this was called before onCreateView().");
        }
        return view;
    }

    // ---- activities started from the fragment ----

    public void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent, null);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- lifecycle callbacks ----

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroyView() {
    }

    // ---- steps run by FragmentManager ----

    void performAttach(FragmentActivity host, FragmentManager manager, Fragment parent) {
        mHost = host;
        mFragmentManager = manager;
        mParentFragment = parent;
        mState = ATTACHED;
    }

    /**
     * Unlike AndroidX, the attach, create, start, pause, stop, destroy and detach steps call no
     * onAttach, onCreate, onStart, onPause, onStop, onDestroy or onDetach; only onCreateView,
     * onViewCreated, onResume and onDestroyView reach subclasses.
     */
    void performCreate() {
        mState = CREATED;
        dispatchChildren();
    }

    void performCreateView(ViewGroup container) {
        // Passes null as savedInstanceState to every callback, where AndroidX passes the state
        // saved before recreation.
        LayoutInflater inflater = onGetLayoutInflater(null);
        View view = onCreateView(inflater, container, null);
        mContainer = container;
        mView = view;
        if (view != null) {
            if (container != null) {
                if (view.getParent() != null) {
                    throw new IllegalStateException("The view of " + this + " already has a parent; inflate it"
                            + " with attachToRoot false");
                }
                container.addView(view);
            }
            onViewCreated(view, null);
        }
        afterViewCreated();
        mState = VIEW_CREATED;
        dispatchChildren();
    }

    void performStart() {
        mState = STARTED;
        afterStart();
        dispatchChildren();
    }

    void performResume() {
        onResume();
        mState = RESUMED;
        dispatchChildren();
    }

    void performPause() {
        mState = STARTED;
        dispatchChildren();
    }

    void performStop() {
        mState = VIEW_CREATED;
        dispatchChildren();
        beforeStop();
    }

    void performDestroyView() {
        mState = CREATED;
        dispatchChildren();
        beforeDestroyView();
        onDestroyView();
        if (mContainer != null && mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        mContainer = null;
    }

    void performDestroy() {
        mState = ATTACHED;
        dispatchChildren();
    }

    void performDetach() {
        mState = INITIALIZING;
        if (mChildFragmentManager != null) {
            mChildFragmentManager.markDestroyed();
            mChildFragmentManager = null;
        }
        if (mRemoving || !mAdded) {
            mHost = null;
            mFragmentManager = null;
            mParentFragment = null;
        }
    }

    /** Hooks for DialogFragment. */
    void afterViewCreated() {
    }

    void afterStart() {
    }

    void beforeStop() {
    }

    void beforeDestroyView() {
    }

    private void dispatchChildren() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.dispatchStateChanged();
        }
    }
}
