package unnamed;

import android.content.Context;

// A queued HTTP request of the sign-in SDK: it can be failed with a status or cancelled.
public interface PendingRequest<P, R> {
    void fail(int statusCode, String message);

    void cancel(Context context);
}
