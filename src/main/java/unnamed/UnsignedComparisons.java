package unnamed;

import kotlin.UnsignedKt;

/** kotlin.UnsignedKt under another name. */
public final class UnsignedComparisons {

    private UnsignedComparisons() {
    }

    /** uintCompare: compares two ints as unsigned values. */
    public static int compareUnsigned(int first, int second) {
        return UnsignedKt.uintCompare(first, second);
    }
}
