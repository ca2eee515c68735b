package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks that obtaining the LooperMonitor puts its own printer on the main looper while still
 * forwarding each line to the printer that was there before. The test sends one dispatch-start
 * line and one dispatch-finish line straight into the installed printer. It expects registered
 * start and finish printers to see them, and the two tasks posted through postDelayed to run
 * around them.
 */
@RunWith(RobolectricTestRunner.class)
public class LooperMonitorTest {

    @Test
    public void monitorChainsThePreviousPrinterAndReportsEachDispatch() throws Exception {
        List<String> previous = new CopyOnWriteArrayList<>();
        // The test sets this logger first and expects both lines to reach it later, which shows
        // the monitor forwards to the logger it found.
        Looper.getMainLooper().setMessageLogging(previous::add);
        List<String> events = new CopyOnWriteArrayList<>();
        // The count is 2, one per posted task, so the await below fails after five seconds if
        // either task never runs.
        CountDownLatch ran = new CountDownLatch(2);

        LooperMonitor monitor = LooperMonitor.getInstance();
        monitor.mStartPrinters.add(line -> events.add("start " + line));
        monitor.mFinishPrinters.add(line -> events.add("finish " + line));
        monitor.postDelayed(0, () -> {
            events.add("at start on " + Thread.currentThread().getName());
            ran.countDown();
        });
        monitor.postDelayed(Integer.MAX_VALUE, () -> {
            events.add("at end");
            ran.countDown();
        });

        // Looper has no public getter for its logging printer, so the field is read by reflection.
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        Printer installed = (Printer) logging.get(Looper.getMainLooper());
        assertSame(LooperMonitor.getMonitorPrinter(), installed);

        // These lines copy the prefixes the framework's Looper writes before and after each
        // message it dispatches.
        installed.println(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0");
        installed.println("<<<<< Finished to Handler (android.os.Handler) {1} null");

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(">>>>> Dispatching to Handler (android.os.Handler) {1} null: 0",
                "<<<<< Finished to Handler (android.os.Handler) {1} null"), previous);
        // The start printer's event must come first, before either task adds anything.
        assertEquals("start >>>>> Dispatching to Handler (android.os.Handler) {1} null: 0", events.get(0));
        // The zero-delay task is expected to run on a thread named BackgroundThread.
        assertTrue(events.contains("at start on BackgroundThread"));
        assertTrue(events.contains("finish <<<<< Finished to Handler (android.os.Handler) {1} null"));
        // The task posted with Integer.MAX_VALUE is expected to add the final event.
        assertEquals("at end", events.get(events.size() - 1));
    }
}
