/*
 * Growable list of primitive longs held in a backing array that doubles when full; only the first
 * size slots hold elements, and get and toArray look at no slot beyond them.
 */
package unnamed;

import java.util.Arrays;

/**
 * Simplified version of an ArrayList for long values.
 */
public final class LongList {

    public static final int DEFAULT_CAPACITY = 32;

    public long[] values;
    public int size;

    public LongList() {
        this(DEFAULT_CAPACITY);
    }

    public LongList(int capacity) {
        values = new long[capacity];
    }

    public long get(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + i + ", size is " + size);
        }
        return values[i];
    }

    public long[] toArray() {
        return Arrays.copyOf(values, size);
    }

    public void add(long value) {
        if (size == values.length) {
            // Doubling keeps appends amortized constant time, and the max with 1 lets a list built
            // with capacity 0 grow to one slot instead of staying at length zero.
            values = Arrays.copyOf(values, Math.max(size * 2, 1));
        }
        values[size++] = value;
    }

    public int size() {
        return size;
    }
}
