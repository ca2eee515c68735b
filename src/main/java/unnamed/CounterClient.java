package unnamed;

import android.app.Activity;

import org.json.JSONException;

import java.io.IOException;

// Counts each ad shown: the daily count RateLimiter keeps, under the name the ad listeners use.
public final class CounterClient {
    public static final CounterClient INSTANCE = new CounterClient();

    private CounterClient() {
    }

    public final void incrementCounter(Activity activity) throws IOException, JSONException {
        RateLimiter.INSTANCE.incrementCount(activity);
    }
}
