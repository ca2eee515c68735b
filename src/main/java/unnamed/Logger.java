package unnamed;

import android.util.Log;

/** Logs an exception that its caller caught and recovered from. */
public final class Logger {

    private Logger() {
    }

    public static void logException(Exception e) {
        Log.w("Logger", String.valueOf(e.getMessage()), e);
    }
}
