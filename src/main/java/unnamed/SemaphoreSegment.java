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
    public final Object exchange(int i, @Nullable Object obj) {
        return slots.getAndSet(i, obj);
    }

    public final void fill(int i) {
        Symbol slot = SemaphoreKt.getCancelled();
        slots.set(i, slot);
        onCancelledRequest();
    }

    public final void setSlot(int i, @Nullable Object obj) {
        slots.set(i, obj);
    }

    public final boolean compareAndSetSlot(int i, @Nullable Object obj, @Nullable Object obj2) {
        return slots.compareAndSet(i, obj, obj2);
    }

    @Nullable
    public final Object getSlot(int i) {
        return slots.get(i);
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + getId() + ", hashCode=" + hashCode() + "]";
    }
}
