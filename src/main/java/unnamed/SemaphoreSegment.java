package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSegment extends ConcurrentSegment<SemaphoreSegment> {

    @NotNull
    public AtomicReferenceArray<Object> slots = new AtomicReferenceArray<>(SemaphoreKt.getSegmentSize());

    public SemaphoreSegment(long id, @Nullable2 SemaphoreSegment prev, int pointer) {
        super(id, prev, pointer);
    }

    @Override
    public int getSegmentSize() {
        return SemaphoreKt.getSegmentSize();
    }

    @Nullable2
    public final Object exchange(int i, @Nullable2 Object obj) {
        return slots.getAndSet(i, obj);
    }

    public final void fill(int i) {
        Symbol slot = SemaphoreKt.getCancelled();
        slots.set(i, slot);
        onCancelledRequest();
    }

    public final void setSlot(int i, @Nullable2 Object obj) {
        slots.set(i, obj);
    }

    public final boolean compareAndSetSlot(int i, @Nullable2 Object obj, @Nullable2 Object obj2) {
        return slots.compareAndSet(i, obj, obj2);
    }

    @Nullable2
    public final Object getSlot(int i) {
        return slots.get(i);
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + getId() + ", hashCode=" + hashCode() + "]";
    }
}
