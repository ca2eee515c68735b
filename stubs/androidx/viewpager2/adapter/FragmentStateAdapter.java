// Stand-in for androidx.viewpager2 FragmentStateAdapter: a ViewPager2 adapter whose pages are fragments. For each
// shown position it calls createFragment(position) once (per item id) and adds that fragment, through the given
// FragmentManager (the activity's, or a fragment's child manager), into the page's container. The selected page's
// fragment may reach RESUMED; the other pages' fragments are held at STARTED.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {

    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;
    private final HashMap<Long, Fragment> mFragments = new HashMap<>();
    private ViewPager2 mPager;
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateMaxLifecycles();
        }
    };

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mLifecycle.removeObserver(this);
                    if (mPager != null) {
                        mPager.unregisterOnPageChangeCallback(mPageCallback);
                        mPager = null;
                    }
                }
            }
        });
    }

    /** The fragment for the page at this position; called once per item id. */
    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        long previous = holder.mBoundItemId;
        if (previous != RecyclerView.NO_ID && previous != itemId) {
            removeFragment(previous);
        }
        holder.mBoundItemId = itemId;
        if (!mFragments.containsKey(itemId)) {
            mFragments.put(itemId, createFragment(position));
        }
        if (holder.getContainer().getParent() != null) {
            placeFragment(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        placeFragment(holder);
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        if (holder.mBoundItemId != RecyclerView.NO_ID) {
            removeFragment(holder.mBoundItemId);
            holder.mBoundItemId = RecyclerView.NO_ID;
        }
    }

    @Override
    public final boolean onFailedToRecycleView(FragmentViewHolder holder) {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and"
                + " the adapter takes care of setting the flag.");
    }

    private void placeFragment(FragmentViewHolder holder) {
        Fragment fragment = mFragments.get(holder.mBoundItemId);
        FrameLayout container = holder.getContainer();
        if (mPager == null && container.getParent() instanceof ViewPager2) {
            mPager = (ViewPager2) container.getParent();
            mPager.registerOnPageChangeCallback(mPageCallback);
        }
        if (fragment == null || mFragmentManager.isDestroyed()) {
            return;
        }
        if (fragment.isAdded()) {
            View view = fragment.getView();
            if (view != null && view.getParent() != container) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
            }
            return;
        }
        mFragmentManager.beginTransaction()
                .add(container, fragment, "f" + holder.mBoundItemId)
                .setMaxLifecycle(fragment, isPrimary(holder.mBoundItemId)
                        ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                .commitNow();
    }

    private boolean isPrimary(long itemId) {
        if (mPager == null) {
            return true;
        }
        int current = mPager.getCurrentItem();
        return current < getItemCount() && getItemId(current) == itemId;
    }

    private void removeFragment(long itemId) {
        Fragment fragment = mFragments.remove(itemId);
        if (fragment != null && fragment.isAdded() && !mFragmentManager.isDestroyed()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
    }

    private void updateMaxLifecycles() {
        if (mPager == null || mFragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment primary = null;
        for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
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
