// Stand-in for androidx.fragment.app.FragmentActivity: an android.app.Activity that is a LifecycleOwner and hosts
// fragments through getSupportFragmentManager(). It moves its fragments with its own lifecycle (created in onCreate,
// views and start in onStart, resume after onResume, then pause / stop / destroy) and hands the results of
// Fragment.startActivityForResult back to the fragment that asked.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.HashMap;

/**
 * Unlike AndroidX, this extends the framework Activity rather than ComponentActivity, so it offers
 * no ViewModelStore, back-press dispatcher or activity-result registry.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private final FragmentManager mFragments = new FragmentManager(this, null);
    /**
     * Pending fragment requests are kept only in memory and dropped in onDestroy; AndroidX saves
     * them with the instance state, so here a result reaching a recreated activity finds no
     * fragment and is discarded.
     */
    private final HashMap<Integer, Fragment> mFragmentRequests = new HashMap<>();
    private int mNextRequestIndex;

    public FragmentActivity() {
        // Lifecycle events come only from the pre/post activity callbacks, which the platform
        // calls from API 29 on; below that the registry never leaves its initial state, whereas
        // AndroidX uses a reporting fragment there.
        registerActivityLifecycleCallbacks(new LifecycleReporter());
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchActivityState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatchActivityState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchActivityState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchActivityState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchActivityState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchActivityState(Fragment.INITIALIZING);
        mFragmentRequests.clear();
    }

    /** Starts an activity for a fragment; the result goes to that fragment's onActivityResult. */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff), options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0) {
            Fragment fragment = mFragmentRequests.remove(index);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int allocateRequestIndex(Fragment fragment) {
        for (int tries = 0; tries < 0xfffe; tries++) {
            int index = mNextRequestIndex;
            mNextRequestIndex = (mNextRequestIndex + 1) % 0xfffe;
            if (!mFragmentRequests.containsKey(index)) {
                mFragmentRequests.put(index, fragment);
                return index;
            }
        }
        throw new IllegalStateException("Too many pending Fragment activity requests.");
    }

    /** Reports this activity's lifecycle events after onCreate/onStart/onResume and before onPause/onStop/onDestroy. */
    private final class LifecycleReporter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
