/*
 * Walks an unsigned int progression from first toward last by step, comparing the bounds as
 * unsigned so that values above Integer.MAX_VALUE order correctly. hasNextValue is decided once,
 * from the sign of step and the bounds, and is cleared when last is returned; next boxes each
 * value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * An iterator over a progression of unsigned int values.
 * @property step the number by which the value is incremented on each step.
 */
@SinceVersion(version = "1.3")
public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int last;
    public boolean hasNextValue;
    public final int step;
    public int nextValue;

    public IntRangeIterator(int first, int last, int step) {
        this.last = last;
        // Example: first 0xFFFFFFF0, last 5 and step 1 give an empty progression, because first is
        // larger as an unsigned value.
        this.hasNextValue = step > 0 ? UnsignedComparisons.compareUnsigned(first, last) <= 0 : UnsignedComparisons.compareUnsigned(first, last) >= 0;
        this.step = UnsignedInt.raw(step);
        // An empty progression starts at last, so nextInt sees value == last with hasNextValue
        // false and throws.
        this.nextValue = this.hasNextValue ? first : last;
    }

    public IntRangeIterator(int first, int last, int step, DefaultConstructorMarker marker) {
        this(first, last, step);
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    public int nextInt() {
        int value = this.nextValue;
        // Iteration ends only when the value equals last, so last must be reachable from first in
        // whole steps.
        if (value == this.last) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            // The addition wraps modulo 2^32, and a negative step moves the value downward as
            // two's complement.
            this.nextValue = UnsignedInt.raw(this.step + value);
        }
        return value;
    }

    @Override
    public Object next() {
        return UnsignedInt.box(nextInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
