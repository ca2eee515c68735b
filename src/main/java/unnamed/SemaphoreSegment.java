/*
 * Stores a segment's cells in an atomic array whose length comes from
 * SemaphoreKt.getSegmentSize(). It offers plain, exchanging and compare-and-set access to each
 * cell. fill marks a cell with the cancelled symbol and then notifies the parent segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SemaphoreSegment extends ConcurrentSegment<SemaphoreSegment> {

    @NotNull
    public AtomicReferenceArray<Object> slots = new AtomicReferenceArray<>(SemaphoreKt.getSegmentSize());

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointer) {
        super(id, prev, pointer);
    }

    @Override
    public int getSegmentSize() {
        return SemaphoreKt.getSegmentSize();
    }

    @Nullable
    public final Object exchange(int index, @Nullable Object value) {
        // Atomically stores value and returns what the cell held before.
        return slots.getAndSet(index, value);
    }

    public final void fill(int index) {
        Symbol slot = SemaphoreKt.getCancelled();
        slots.set(index, slot);
        // The cell is marked cancelled before the parent's onCancelledRequest runs.
        onCancelledRequest();
    }

    public final void setSlot(int index, @Nullable Object value) {
        slots.set(index, value);
    }

    public final boolean compareAndSetSlot(int index, @Nullable Object expected, @Nullable Object value) {
        // Compares by reference; on a mismatch the cell is left unchanged and false is returned.
        return slots.compareAndSet(index, expected, value);
    }

    @Nullable
    public final Object getSlot(int index) {
        return slots.get(index);
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + getId() + ", hashCode=" + hashCode() + "]";
    }
}
