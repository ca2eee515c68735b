/*
 * Drives four small pieces without Android classes. LookupTable's static maps are read directly,
 * and three threads block inside Latch. Command dispatches by name to a registered MessageLogger.
 * ThreadHookRegistry is a static slot, so the hook test installs FixedHooks and clears the slot
 * again in a finally block to keep other tests on the system clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Plain rules of the logging and monitoring layer: lookup table, latch, command matchers, thread hooks. */
public class MonitoringRulesTest {

    @Test
    public void lookupTableLoadsWithItsBlankKeysCollapsedToOneEntry() {
        assertEquals("2.0.6.6", LookupTable.version);
        // Exactly one entry is expected, and shortLookup must equal the whole map.
        assertEquals(1, LookupTable.lookupMap.size());
        assertEquals(LookupTable.lookupMap, LookupTable.shortLookup);
    }

    @Test
    public void latchSignalWakesEveryWaiter() throws Exception {
        // Each thread holds the latch's monitor when it counts down and calls await. All three can
        // count down only if await releases that monitor while waiting, so waiting.await also
        // proves that.
        Latch latch = new Latch();
        CountDownLatch woken = new CountDownLatch(3);
        CountDownLatch waiting = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            new Thread(() -> {
                try {
                    synchronized (latch) {
                        waiting.countDown();
                        latch.await();
                    }
                    woken.countDown();
                } catch (InterruptedException ignored) {
                }
            }).start();
        }
        assertTrue(waiting.await(5, TimeUnit.SECONDS));
        // set(true) must wake all three waiters, not just one.
        latch.set(true);
        assertTrue(woken.await(5, TimeUnit.SECONDS));
        // set(false) clears the signal again.
        latch.set(false);
        assertFalse(latch.signaled);
    }

    @Test
    public void messageLoggerLogsTheCommandsFirstArgument() {
        Command command = new Command();
        List<String> logged = new ArrayList<>();
        command.logger = logged::add;
        // dispatch passes its arguments to the handler registered under the name. MessageLogger
        // logs only the first one, "hello", and returns null.
        command.register("log", new MessageLogger(command));

        assertNull(command.dispatch("log", "hello", 2));
        assertEquals(List.of("hello"), logged);
        // An unregistered name returns null and logs nothing.
        assertNull(command.dispatch("unknown", "x"));
    }

    @Test
    public void threadHooksStandInForClockAndTasksOnlyWhileInstalled() {
        // With no hooks, the clock is the real one and wrapTask returns the same task it was
        // given.
        ThreadHookRegistry.setHooks(null);
        long before = System.currentTimeMillis();
        assertTrue(ThreadHookRegistry.currentTimeMillis() >= before);
        Runnable task = () -> { };
        assertSame(task, ThreadHookRegistry.wrapTask(task));

        Runnable wrapped = () -> { };
        ThreadHookRegistry.setHooks(new FixedHooks(wrapped));
        try {
            // Installed hooks take over each call: the clock reads 42 and 7, and every task is
            // swapped for the wrapped runnable.
            assertEquals(42L, ThreadHookRegistry.currentTimeMillis());
            assertEquals(7L, ThreadHookRegistry.nanoTime());
            assertSame(wrapped, ThreadHookRegistry.wrapTask(task));
        } finally {
            ThreadHookRegistry.setHooks(null);
        }
    }

    /**
     * Returns constant clock readings and the same runnable for every task; the remaining hooks do
     * nothing.
     */
    private static final class FixedHooks extends ThreadHooks {
        private final Runnable wrapped;

        FixedHooks(Runnable wrapped) {
            this.wrapped = wrapped;
        }

        @Override public long currentTimeMillis() { return 42L; }
        @Override public long nanoTime() { return 7L; }
        @Override public Runnable wrapTask(Runnable block) { return wrapped; }
        @Override public void trackTask() { }
        @Override public void untrackTask() { }
        @Override public void registerThread() { }
        @Override public void unregisterThread() { }
        @Override public void parkNanos(Object blocker, long nanos) { }
        @Override public void unpark(Thread thread) { }
    }
}
