package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

// Fire-and-forget analytics events (ad load, show, click, failure); they go to the log and never throw.
public final class EventLogger {
    private static final String TAG = EventLogger.class.getSimpleName();

    private EventLogger() {
    }

    public static void logEvent(ATAdInfo adInfo, String placementId, String event, String detail) {
        Log.i(TAG, event + " " + placementId + " " + detail + (adInfo == null ? "" : " " + adInfo.getPlacementId()));
    }

    public static void logEvent(String event) {
        Log.i(TAG, String.valueOf(event));
    }
}
