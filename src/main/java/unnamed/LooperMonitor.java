/*
 * Watches the main looper's dispatch log lines to time each message and to run callbacks at set
 * offsets into it. A singleton, created by getInstance, puts its printer on the main looper and
 * keeps the old printer as a delegate. Each start or finish line posts message 0 or 1 to a handler
 * on a background thread. Callbacks are stored by offset in milliseconds from dispatch start. On a
 * start, handleMessage runs the offset-0 batch and then chains message 2 to each later offset. The
 * Integer.MAX_VALUE batch runs only when the finish line arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor implements Handler.Callback {
    public static LooperMonitor sInstance;
    public Handler mHandler;
    public long mStartTimestamp;
    public long mFinishTimestamp;
    public boolean tracingEnabled;
    public int mBatchRunnableIdx;
    /**
     * Keys are offsets in milliseconds, and Integer.MAX_VALUE means "at finish". SparseArray keeps
     * keys in ascending order, so that key is always last. Nothing removes entries, so every batch
     * runs again on each dispatched message.
     */
    public final SparseArray<List<Runnable>> mMonitorRunnableMap;
    public final List<Printer> mStartPrinters;
    public final List<Printer> mFinishPrinters;
    public boolean mOriginalLooperMonitorHasBeenInsert;
    /**
     * Holds the printer that was on the main looper before installLogging, so it keeps getting
     * every line.
     */
    public static Printer mDelegatePrinter;
    
    // Receives the main looper's dispatch log lines and forwards them to the previously installed printer.
    public static final Printer mMonitorPrinter = new Printer() {
        @Override
        public void println(final String x) {
            if (x == null) {
                return;
            }
            if (x.startsWith(">>>>> Dispatching")) {
                getInstance().onDispatchStart(x);
            }
            else if (x.startsWith("<<<<< Finished")) {
                getInstance().onFinished(x);
            }
            // Skipping our own printer stops println from calling itself without end.
            if (getDelegatePrinter() != null && getDelegatePrinter() != getMonitorPrinter()) {
                getDelegatePrinter().println(x);
            }
        }
    };
    
    /**
     * Building the instance hooks the main looper, so the first getInstance call starts
     * monitoring.
     */
    public LooperMonitor() {
        this.mBatchRunnableIdx = 0;
        this.mMonitorRunnableMap = new SparseArray<>();
        this.mStartPrinters = new LinkedList<>();
        this.mFinishPrinters = new LinkedList<>();
        this.mOriginalLooperMonitorHasBeenInsert = false;
        final HandlerThread handlerThread = BackgroundThread.getHandlerThread();
        this.mHandler = new Handler(handlerThread.getLooper(), (Handler.Callback)this);
        this.installLogging();
    }
    
    public static Printer getDelegatePrinter() {
        return LooperMonitor.mDelegatePrinter;
    }
    
    public static Printer getMonitorPrinter() {
        return LooperMonitor.mMonitorPrinter;
    }
    
    /**
     * Runs the runnables in order on the calling thread. The first exception stops the loop, so
     * later runnables in the list are skipped for that round.
     */
    public static void runRunnables(final List<? extends Runnable> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            final Iterator<? extends Runnable> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().run();
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
    
    public static LooperMonitor getInstance() {
        if (LooperMonitor.sInstance == null) {
            synchronized (LooperMonitor.class) {
                if (LooperMonitor.sInstance == null) {
                    LooperMonitor.sInstance = new LooperMonitor();
                }
            }
        }
        return LooperMonitor.sInstance;
    }
    
    // Message 0: dispatch started, 1: dispatch finished, 2: next scheduled batch is due.
    @Override
    public boolean handleMessage(final Message message) {
        try {
            // A queued start message means a newer dispatch has begun, so this message is stale.
            // It is dropped and the newer start resets the index.
            if (this.mHandler.hasMessages(0)) {
                return true;
            }
            switch (message.what) {
                // Example with keys {0, 100, MAX_VALUE}: the key-0 batch runs, the index becomes 1
                // and message 2 is queued for start+100. That run moves the index to 2, which is
                // the MAX_VALUE key, so nothing more is queued until finish.
                case 0: {
                    this.mBatchRunnableIdx = 0;
                    if (this.mMonitorRunnableMap.size() != 0 && this.mMonitorRunnableMap.keyAt(0) == 0) {
                        final List<Runnable> batch = this.mMonitorRunnableMap.valueAt(0);
                        runRunnables(batch);
                        ++this.mBatchRunnableIdx;
                        break;
                    }
                    break;
                }
                case 1: {
                    // Any batch not yet due is cancelled, because its dispatch has already ended.
                    this.mHandler.removeMessages(2);
                    if (this.mMonitorRunnableMap.size() != 0 && this.mMonitorRunnableMap.keyAt(this.mMonitorRunnableMap.size() - 1) == Integer.MAX_VALUE) {
                        runRunnables(this.mMonitorRunnableMap.get(Integer.MAX_VALUE));
                    }
                    return true;
                }
                case 2: {
                    // Relies on mBatchRunnableIdx having been set by the case-0 or case-2 step
                    // that queued this message.
                    final List<Runnable> batch = this.mMonitorRunnableMap.valueAt(this.mBatchRunnableIdx);
                    runRunnables(batch);
                    ++this.mBatchRunnableIdx;
                    break;
                }
            }
            if (this.mBatchRunnableIdx >= this.mMonitorRunnableMap.size()) {
                return true;
            }
            final int keyAt = this.mMonitorRunnableMap.keyAt(this.mBatchRunnableIdx);
            if (keyAt != Integer.MAX_VALUE) {
                // sendEmptyMessageAtTime takes uptime, the same clock as mStartTimestamp. With a
                // start of 10000 and a key of 200, the message fires at 10200.
                this.mHandler.sendEmptyMessageAtTime(2, this.mStartTimestamp + keyAt);
            }
        }
        finally {
            return true;
        }
    }
    
    /**
     * Registers one run at the given offset. A negative delay is ignored.
     */
    public void postDelayed(final long delayMillis, final Runnable runnable) {
        this.scheduleRunnable(delayMillis, runnable, 1, 0L);
    }
    
    // Reads the printer currently set on the main looper.
    public final Printer reflectInjectUtilInjectMonitorIntoLooper() {
        try {
            // Looper keeps its printer in the private mLogging field and has no getter, so
            // reflection is the only way to read it. Any failure returns null, and then no
            // delegate is kept.
            final Field declaredField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
            declaredField.setAccessible(true);
            return (Printer)declaredField.get(Looper.getMainLooper());
        }
        catch (Exception ex) {
            ErrorLogger.logCaughtError(ex);
            return null;
        }
    }
    
    public void onFinished(final String s) {
        this.mFinishTimestamp = SystemClock.uptimeMillis();
        try {
            this.mHandler.removeMessages(2);
            this.notifyPrinters(this.mFinishPrinters, s);
            this.mHandler.sendEmptyMessage(1);
        }
        catch (Exception ex) {
            ErrorLogger.logCaughtError(ex);
        }
    }
    
    /**
     * Adds the runnable under count offsets spaced by intervalMillis. For example, a delay of 100,
     * a count of 3 and an interval of 50 give keys 100, 150 and 200. Lists for the same offset are
     * shared, so a runnable can run more than once per dispatch.
     */
    public void scheduleRunnable(long delayMillis, final Runnable runnable, final int count, final long intervalMillis) {
        if (delayMillis < 0L) {
            return;
        }
        for (int j = 0; j < count; ++j) {
            final int key = (int) delayMillis;
            List<Runnable> list = this.mMonitorRunnableMap.get(key);
            if (list == null) {
                // The second lookup inside the lock stops two threads from each creating a list
                // for the same key.
                synchronized (this.mMonitorRunnableMap) {
                    list = this.mMonitorRunnableMap.get(key);
                    if (list == null) {
                        list = new LinkedList<Runnable>();
                        this.mMonitorRunnableMap.put(key, list);
                    }
                }
            }
            list.add(runnable);
            delayMillis += intervalMillis;
        }
    }
    
    public final synchronized void notifyPrinters(final List<? extends Printer> list, final String s) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            final Iterator<? extends Printer> iterator = list.iterator();
            while (iterator.hasNext()) {
                iterator.next().println(s);
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
    
    public void installLogging() {
        // The guard keeps a second call from reading our own printer back as the delegate.
        if (this.mOriginalLooperMonitorHasBeenInsert) {
            return;
        }
        this.mOriginalLooperMonitorHasBeenInsert = true;
        mDelegatePrinter = this.reflectInjectUtilInjectMonitorIntoLooper();
        // If our printer is already installed, it is not kept as its own delegate.
        if (getDelegatePrinter() == getMonitorPrinter()) {
            mDelegatePrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(getMonitorPrinter());
    }
    
    public void onDispatchStart(final String s) {
        // The flag is marked only on the first dispatch this instance sees.
        if (!tracingEnabled) {
            FlagRegistry.markFlag(32L);
            tracingEnabled = true;
        }
        this.mStartTimestamp = SystemClock.uptimeMillis();
        try {
            this.notifyPrinters(this.mStartPrinters, s);
            this.mHandler.sendEmptyMessage(0);
        }
        catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
}
