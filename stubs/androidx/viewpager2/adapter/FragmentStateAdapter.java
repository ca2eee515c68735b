// Stand-in for androidx.viewpager2 FragmentStateAdapter: a ViewPager2 adapter whose pages are fragments. For each
// shown position it calls createFragment(position) once and adds that fragment, through the activity's
// FragmentManager, into the page's container. The selected page's fragment may reach RESUMED; the other pages'
// fragments are held at STARTED.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library adapter, this stub keeps every position's fragment for the adapter's whole
 * life: it never removes a fragment when its page is recycled or its item is gone, saves and
 * restores no fragment state, ignores the activity's lifecycle, and commits without first checking
 * whether the FragmentManager's state is saved.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {

    private final FragmentManager mFragmentManager;
    private final HashMap<Integer, Fragment> mFragments = new HashMap<>();
    private ViewPager2 mPager;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMaxLifecycles();
        }
    };

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        mFragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    /** The fragment for the page at this position; called once per position. */
    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        if (!mFragments.containsKey(position)) {
            mFragments.put(position, createFragment(position));
        }
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        Fragment fragment = mFragments.get(position);
        FrameLayout container = holder.getContainer();
        if (mPager == null && container.getParent() instanceof ViewPager2) {
            mPager = (ViewPager2) container.getParent();
            mPager.registerOnPageChangeCallback(mPageCallback);
        }
        if (fragment == null || fragment.isAdded() || mFragmentManager.isDestroyed()) {
            return;
        }
        mFragmentManager.beginTransaction()
                .add(container, fragment, "f" + position)
                .setMaxLifecycle(fragment, isPrimary(position) ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                .commitNow();
    }

    private boolean isPrimary(int position) {
        return mPager == null || mPager.getCurrentItem() == position;
    }

    private void updateMaxLifecycles() {
        if (mPager == null || mFragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment primary = null;
        for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (!fragment.isAdded()) {
                continue;
            }
            if (isPrimary(entry.getKey())) {
                primary = fragment;
            } else {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        if (primary != null) {
            transaction.setMaxLifecycle(primary, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
