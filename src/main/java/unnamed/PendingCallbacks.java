/*
 * Collects pending requests in an insertion-ordered set that exists only while a dispatch cycle is
 * active. The enqueue that finds no set creates it and calls startDispatch, and later ones just
 * add to it. failPending and cancelAll notify each queued request, then drop the set, so the next
 * enqueue starts a fresh cycle. Subclasses supply readiness, retry, failure handling and dispatch,
 * while the URL, data and preparation hooks default to identity or no-op.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.apache.http.HttpRequest;

public abstract class PendingCallbacks {
    /**
     * Null means idle; an equal request already queued isn't added twice.
     */
    public LinkedHashSet<PendingRequest<?, ?>> pendingRequests;

    public abstract boolean isReady();

    public abstract boolean canRetry(PendingRequest<?, ?> pendingRequest);

    public void onPrepareRequest(PendingRequest<?, ?> pendingRequest, HttpRequest httpRequest) {
        // Default implementation (can be overridden)
    }

    public synchronized void failPending(Context context, int statusCode, String errorMessage) {
        if (pendingRequests != null) {
            Iterator<PendingRequest<?, ?>> it = pendingRequests.iterator();
            while (it.hasNext()) {
                PendingRequest<?, ?> request = it.next();
                // Requests are failed in the order they were enqueued.
                request.fail(statusCode, errorMessage);
            }
            pendingRequests = null;
        }
    }

    public abstract boolean handleFailure(PendingRequest<?, ?> pendingRequest, HttpResponse response);

    public void onFinish() {
        // Default implementation (can be overridden)
    }

    public synchronized void enqueue(PendingRequest<?, ?> pendingRequest) {
        if (pendingRequests == null) {
            pendingRequests = new LinkedHashSet<>();
            pendingRequests.add(pendingRequest);
            // startDispatch runs while this instance's lock is still held.
            startDispatch();
        } else {
            pendingRequests.add(pendingRequest);
        }
    }

    public void onPrepareConnection(PendingRequest<?, ?> pendingRequest, HttpURLConnection connection) {
        // Default implementation (can be overridden)
    }

    public String transformUrl(String url) {
        return url;
    }

    public synchronized void cancelAll(Context context) {
        if (pendingRequests != null) {
            Iterator<PendingRequest<?, ?>> it = pendingRequests.iterator();
            while (it.hasNext()) {
                it.next().cancel(context);
            }
            pendingRequests = null;
        }
    }

    public String transformData(String input) {
        return input;
    }

    public abstract void startDispatch();
}
