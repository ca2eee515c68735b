/*
 * Lazily creates and starts one HandlerThread for the whole process; the synchronized getter keeps
 * racing first calls from starting two threads.
 */
package unnamed;

import android.os.HandlerThread;

/** One started, process-wide worker thread for background handlers. */
public final class BackgroundThread {
    private static HandlerThread handlerThread;

    private BackgroundThread() {
    }

    public static synchronized HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("BackgroundThread");
            handlerThread.start();
        }
        return handlerThread;
    }
}
