package unnamed;

import android.app.Activity;

// Readies the ad SDK with the screen that is about to show an ad.
public final class AdPreparer {
    private AdPreparer() {
    }

    public static void prepare(Activity activity) {
        AdInitializer.init(activity);
    }
}
