/*
 * Wraps one immutable int with value equality, and shares a single ZERO instance.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntHolder {

    public static final IntHolder ZERO = new IntHolder(0);

    public final int value;

    public IntHolder(final int iValue) {
        this.value = iValue;
    }

    @Override
    public final boolean equals(@Nullable final Object other) {
        boolean equal = false;
        if (this == other) {
            equal = true;
        } else {
            if (other != null) {
                final Class<?> cls = other.getClass();
                // Matches only an object whose runtime class is exactly IntHolder; since the class
                // is final this equals an instanceof check.
                if (IntHolder.class == cls) {
                    final IntHolder holder = (IntHolder) other;
                    if (this.value == holder.value) {
                        equal = true;
                    } else {
                        equal = false;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped value itself, so equal holders always hash alike.
        return this.value;
    }
}
