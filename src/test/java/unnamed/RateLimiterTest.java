/*
 * Tests the rate limiter that decides whether an event may trigger. A JSON policy is written with
 * overwriteRecord, the count of past triggers is raised with incrementCount, and shouldTrigger
 * answers for a given OS string. The limiter is the shared INSTANCE and stores its record through
 * the application context. Checks lock on the limiter, so a policy write waits until a running
 * check finishes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Policy keys: ranges 1, maxCount 2, type 3, cooldown 4; a range's from 1, to 2, minutes 3 (the hidden part is blank).
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {
    private static final String OTHER = "other";
    private static final String COOLDOWN_OS = "";
    private final Context context = RuntimeEnvironment.getApplication();
    private final RateLimiter limiter = RateLimiter.INSTANCE;

    @Test
    public void rangesSetTheGapsTheCooldownOsHasItsOwnAndTheMaxEndsTheDay() throws Exception {
        // Three single-count ranges: count 1 with gap 0, count 2 with a 30-minute gap, count 3
        // with gap 0; the maximum is 3.
        limiter.overwriteRecord(context, "{\"\":{\"1\":[{\"1\":1,\"2\":1,\"3\":0},{\"1\":2,\"2\":2,\"3\":30},"
                + "{\"1\":3,\"2\":3,\"3\":0}],\"2\":\"3\",\"3\":\"t\",\"4\":\"0\"}}");
        // Before any increment, the range starting at 1 with gap 0 applies, so the check passes.
        assertTrue(limiter.shouldTrigger(context, OTHER));
        limiter.incrementCount(context);
        // After one increment, the 30-minute range applies, and almost no time has passed since
        // the increment.
        assertFalse(limiter.shouldTrigger(context, OTHER));
        // The cooldown OS is checked against its own cooldown of "0" rather than the range's 30
        // minutes, so it still triggers.
        assertTrue(limiter.shouldTrigger(context, COOLDOWN_OS));
        limiter.incrementCount(context);
        assertTrue(limiter.shouldTrigger(context, OTHER));
        limiter.incrementCount(context);
        // Three increments reach the maximum of 3, which blocks even the cooldown OS.
        assertFalse(limiter.shouldTrigger(context, COOLDOWN_OS));
    }

    @Test
    public void noPolicyOrACountOutsideEveryRangeNeverTriggers() throws Exception {
        assertFalse(limiter.shouldTrigger(context, OTHER));
        // The only range starts at 2, so the first trigger falls outside every range and is
        // refused.
        limiter.overwriteRecord(context, "{\"\":{\"1\":[{\"1\":2,\"2\":3,\"3\":0}],\"2\":\"5\",\"3\":\"t\",\"4\":\"0\"}}");
        assertFalse(limiter.shouldTrigger(context, OTHER));
    }

    @Test
    public void eachCallClosesItsFilesAndAPolicyWriteWaitsForACheckUnderWay() throws Exception {
        // Counts this process's open file descriptors through the Linux /proc file system, so
        // twenty increments that left files open would raise the count by 20 or more.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            limiter.incrementCount(context);
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 5);

        Thread writer = new Thread(() -> {
            try {
                limiter.overwriteRecord(context, "{}");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        synchronized (limiter) { // a trigger check holds the limiter while it reads the files
            writer.start();
            // Gives the writer 300 ms; it must still be blocked on the limiter's lock that this
            // thread holds.
            writer.join(300);
            assertTrue(writer.isAlive());
        }
        // Once the lock is released, the write can finish, and the join keeps the thread from
        // outliving the test.
        writer.join();
    }
}
