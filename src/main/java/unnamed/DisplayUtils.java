package unnamed;

import android.content.res.Resources;

/** Converts density-independent sizes to pixels of this device's display. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
