// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments added to an activity (or to a parent
// fragment, as its child manager), runs transactions and moves each fragment to the state of its host:
// attach -> create -> view created (view inflated and added to its container) -> started -> resumed, and back down.
package androidx.fragment.app;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Commits run their transactions at once unless a run is already under way, whereas androidx posts
 * commit() to the host's main thread and runs it later, leaving only commitNow to run at once.
 * This stub also has no back stack, animations or saved fragment state.
 */
public class FragmentManager {

    final FragmentActivity mHost;
    final Fragment mParent;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private int mActivityState = Fragment.INITIALIZING;
    private boolean mBusy;
    private boolean mNeedsSync;
    private boolean mDestroyed;

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    // ---- host side ----

    /** The activity moved to a new state (FragmentActivity calls this). */
    void dispatchActivityState(int state) {
        mActivityState = state;
        sync();
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
        }
    }

    /** The parent fragment (or the activity) changed state: bring every fragment in line. */
    void dispatchStateChanged() {
        sync();
    }

    void markDestroyed() {
        mDestroyed = true;
    }

    /**
     * There is no check for saved state here, so commit() after onSaveInstanceState is accepted.
     * Androidx throws IllegalStateException in that case unless the transaction allows state loss.
     */
    void enqueue(FragmentTransaction transaction, boolean allowStateLoss) {
        if (mDestroyed) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        mPending.add(transaction);
        sync();
    }

    private int hostState() {
        if (mDestroyed) {
            return Fragment.INITIALIZING;
        }
        if (mParent != null) {
            return mParent.mState >= Fragment.CREATED ? mParent.mState : Fragment.INITIALIZING;
        }
        return mActivityState;
    }

    private void sync() {
        if (mBusy) {
            mNeedsSync = true;
            return;
        }
        mBusy = true;
        try {
            do {
                mNeedsSync = false;
                while (!mPending.isEmpty()) {
                    execute(mPending.remove(0));
                }
                for (Fragment f : new ArrayList<>(mAdded)) {
                    moveToState(f, expectedState(f));
                }
            } while (mNeedsSync || !mPending.isEmpty());
        } finally {
            mBusy = false;
        }
    }

    private int expectedState(Fragment f) {
        if (!f.mAdded || f.mRemoving) {
            return Fragment.INITIALIZING;
        }
        return Math.min(hostState(), f.mMaxState);
    }

    private void execute(FragmentTransaction t) {
        ArrayList<Fragment> removed = new ArrayList<>();
        ArrayList<Fragment> touched = new ArrayList<>();
        for (FragmentTransaction.Op op : t.mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(op, touched);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f, removed);
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    f.mMaxState = toFragmentState(op.state);
                    touched.add(f);
                    break;
                default:
                    break;
            }
        }
        for (Fragment f : removed) {
            moveToState(f, Fragment.INITIALIZING);
            if (!f.mAdded) {
                f.mRemoving = false;
                f.mContainerId = 0;
                f.mPreferredContainer = null;
                f.mTag = null;
                f.mMaxState = Fragment.RESUMED;
            }
        }
        for (Fragment f : touched) {
            if (f.mAdded && f.mFragmentManager == this) {
                moveToState(f, expectedState(f));
            }
        }
    }

    private void addFragment(FragmentTransaction.Op op, List<Fragment> touched) {
        Fragment f = op.fragment;
        if (f.mAdded && mAdded.contains(f)) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        f.mFragmentManager = this;
        if (op.containerId != 0) {
            f.mContainerId = op.containerId;
        }
        f.mPreferredContainer = op.container;
        if (op.tag != null) {
            f.mTag = op.tag;
        }
        f.mAdded = true;
        f.mRemoving = false;
        mAdded.add(f);
        touched.add(f);
    }

    private void removeFragment(Fragment f, List<Fragment> removed) {
        if (mAdded.remove(f)) {
            f.mAdded = false;
            f.mRemoving = true;
            removed.add(f);
        }
    }

    private static int toFragmentState(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return Fragment.CREATED;
            case STARTED:
                return Fragment.STARTED;
            default:
                return Fragment.RESUMED;
        }
    }

    private void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            int before = f.mState;
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(mHost, this, mParent);
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.performResume();
                    break;
                default:
                    return;
            }
            if (f.mState == before) {
                return;
            }
            // a callback may have removed the fragment or changed the host state
            target = Math.min(target, expectedState(f));
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.performDetach();
                    break;
                default:
                    return;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mPreferredContainer != null) {
            return f.mPreferredContainer;
        }
        if (f.mContainerId == 0) {
            return null;
        }
        View view = null;
        if (mParent != null && mParent.mView != null) {
            view = mParent.mView.findViewById(f.mContainerId);
        }
        // For a child manager, androidx looks for the container only inside the parent fragment's
        // view. This stub falls back to the activity when the parent's view has no such id.
        if (view == null) {
            view = mHost.findViewById(f.mContainerId);
        }
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        String name;
        try {
            name = mHost.getResources().getResourceName(f.mContainerId);
        } catch (Resources.NotFoundException e) {
            name = "unknown";
        }
        throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                + " (" + name + ") for fragment " + f);
    }
}
