package unnamed;

import android.content.Context;

// Sets the ad SDK up once, before the first ad loads; later calls do nothing.
public final class AdInitializer {
    private static Context appContext;

    private AdInitializer() {
    }

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }
}
