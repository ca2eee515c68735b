// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add / remove / setMaxLifecycle operations that
// its FragmentManager carries out on commit.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {

    static final int OP_ADD = 1;
    static final int OP_REMOVE = 3;
    static final int OP_SET_MAX_LIFECYCLE = 6;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        int containerId;
        ViewGroup container;
        String tag;
        Lifecycle.State state;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAdd(OP_ADD, 0, null, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAdd(OP_ADD, containerViewId, null, fragment, null);
    }

    /** Adds the fragment with its view put into this container (which needs an id). */
    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalArgumentException("The container of " + fragment + " needs an id");
        }
        return doAdd(OP_ADD, container.getId(), container, fragment, tag);
    }

    /**
     * Androidx throws IllegalStateException when the fragment belongs to a different
     * FragmentManager. This stub queues the op anyway, and the manager skips fragments it does not
     * hold.
     */
    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /** Caps the lifecycle of an added fragment (CREATED, STARTED or RESUMED). */
    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        // Androidx allows INITIALIZED for a fragment that is not yet created, and throws when the
        // fragment is not attached to this manager. This stub always rejects INITIALIZED and does
        // not check the manager.
        if (state == Lifecycle.State.DESTROYED || state == Lifecycle.State.INITIALIZED) {
            throw new IllegalArgumentException("Cannot set maximum Lifecycle below CREATED");
        }
        Op op = new Op(OP_SET_MAX_LIFECYCLE, fragment);
        op.state = state;
        mOps.add(op);
        return this;
    }

    public boolean isEmpty() {
        return mOps.isEmpty();
    }

    /** Runs the operations now, or as soon as the manager has finished the work it is doing. */
    public int commit() {
        markCommitted();
        mManager.enqueue(this, false);
        return -1;
    }

    public int commitAllowingStateLoss() {
        markCommitted();
        mManager.enqueue(this, true);
        return -1;
    }

    public void commitNow() {
        markCommitted();
        // Androidx throws IllegalStateException when the manager is already executing
        // transactions. Here the transaction is queued and runs after the current work.
        mManager.enqueue(this, false);
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    private FragmentTransaction doAdd(int cmd, int containerViewId, ViewGroup container, Fragment fragment, String tag) {
        if (fragment == null) {
            throw new NullPointerException("fragment");
        }
        if (tag != null && fragment.mTag != null && !tag.equals(fragment.mTag)) {
            throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag
                    + " now " + tag);
        }
        if (containerViewId != 0 && fragment.mContainerId != 0 && fragment.mContainerId != containerViewId
                && fragment.mAdded) {
            throw new IllegalStateException("Can't change container ID of fragment " + fragment);
        }
        Op op = new Op(cmd, fragment);
        op.containerId = containerViewId;
        op.container = container;
        op.tag = tag;
        mOps.add(op);
        return this;
    }
}
