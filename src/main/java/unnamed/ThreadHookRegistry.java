/*
 * Routes time reads, thread parking and task or thread tracking through an optional ThreadHooks
 * object held in one static field. With no hooks set, the time and park methods fall back to
 * System and LockSupport, and the tracking methods do nothing. setHooks swaps the target for every
 * later call.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import kotlin.internal.InlineOnly;
import org.jetbrains.annotations.Nullable;

/**
 * Optional hooks for time, parking and task tracking; without installed hooks
 * the system clock and {@link LockSupport} are used.
 */
public final class ThreadHookRegistry {
   @Nullable
   public static ThreadHooks hooks;

   @Nullable
   public static final ThreadHooks getHooks() {
      return hooks;
   }

   public static final void setHooks(@Nullable ThreadHooks hooks) {
      ThreadHookRegistry.hooks = hooks;
   }

   @InlineOnly
   public static final void trackTask() {
      // Each method reads hooks once into a local, so one call uses a single hooks object even if
      // setHooks runs in between.
      ThreadHooks current = getHooks();
      if (current != null) {
         current.trackTask();
      }
   }

   @InlineOnly
   public static final void untrackTask() {
      ThreadHooks current = getHooks();
      if (current != null) {
         current.untrackTask();
      }
   }

   @InlineOnly
   public static final void parkNanos(Object blocker, long nanos) {
      ThreadHooks current = getHooks();
      if (current != null) {
         // Installed hooks replace the real park completely, so LockSupport is not called on this
         // path.
         current.parkNanos(blocker, nanos);
      } else {
         LockSupport.parkNanos(blocker, nanos);
      }
   }

   @InlineOnly
   public static final long currentTimeMillis() {
      ThreadHooks current = getHooks();
      return current != null ? current.currentTimeMillis() : System.currentTimeMillis();
   }

   @InlineOnly
   public static final void registerThread() {
      ThreadHooks current = getHooks();
      if (current != null) {
         current.registerThread();
      }
   }

   @InlineOnly
   public static final Runnable wrapTask(Runnable runnable) {
      // A null from the hook's wrapTask keeps the original runnable, so a caller passing a
      // non-null runnable always gets a non-null one back.
      ThreadHooks current = getHooks();
      if (current != null) {
         Runnable wrapped = current.wrapTask(runnable);
         if (wrapped != null) {
            runnable = wrapped;
         }
      }
      return runnable;
   }

   @InlineOnly
   public static final void unregisterThread() {
      ThreadHooks current = getHooks();
      if (current != null) {
         current.unregisterThread();
      }
   }

   @InlineOnly
   public static final long nanoTime() {
      ThreadHooks current = getHooks();
      return current != null ? current.nanoTime() : System.nanoTime();
   }

   @InlineOnly
   public static final void unpark(Thread thread) {
      ThreadHooks current = getHooks();
      if (current != null) {
         current.unpark(thread);
      } else {
         LockSupport.unpark(thread);
      }
   }
}
