package unnamed;

import android.app.Activity;

/**
 * A callback interface that receives an Activity.
 */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
