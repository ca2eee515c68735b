/*
 * Computes a value on the first getValue and caches it, running the initializer under a lock so
 * that concurrent callers share one result. A sentinel in the volatile value field marks a value
 * not yet computed. Once the sentinel is replaced, reads skip the lock, and isInitialized compares
 * against it without locking.
 */
package unnamed;

import java.io.Serializable;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
   @Nullable
   public Function0<? extends T> initializer;
   @Nullable
   public volatile Object value;
   @NotNull
   public final Object lock;

   public SynchronizedLazy(@NotNull Function0<? extends T> initializer, @Nullable Object onLock) {
      ParamChecks.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE.INSTANCE;
      // A null lock falls back to this instance.
      this.lock = onLock == null ? (Object)this : onLock;
   }

   // Bit 1 of the mask selects the default (null) lock.
   public SynchronizedLazy(Function0 initializer, Object onLock, int mask, DefaultConstructorMarker marker) {
      this(initializer, (mask & 2) != 0 ? null : onLock);
   }

   @Override
   public T getValue() {
      // Fast path: a volatile read without locking once the value is set.
      Object current = this.value;
      UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
      if (current != uninitialized) {
         return (T) current;
      }
      Object result;
      synchronized(this.lock) {
         // Rechecks under the lock because another thread may have finished first.
         result = this.value;
         if (result == uninitialized) {
            Function0<? extends T> function = this.initializer;
            ParamChecks.checkNotNull(function);
            result = function.invoke();
            this.value = result;
            // After success the initializer is no longer referenced. If invoke throws, value stays
            // the sentinel and a later call retries.
            this.initializer = null;
         }
      }
      return (T) result;
   }

   @Override
   public boolean isInitialized() {
      boolean initialized;
      if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   @Override
   @NotNull
   public String toString() {
      String text;
      // Checks first so that toString never triggers initialization.
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }

   public final Object toInitialized() {
      return new InitializedLazyImpl<>(this.getValue());
   }
}
