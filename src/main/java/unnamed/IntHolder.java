package unnamed;

import androidx.annotation.Nullable;

public final class IntHolder {

    public static final IntHolder ZERO = new IntHolder(0);

    public final int value;

    public IntHolder(final int iValue) {
        this.value = iValue;
    }

    @Override
    public final boolean equals(@Nullable final Object obj) {
        boolean bResult = false;
        if (this == obj) {
            bResult = true;
        } else {
            if (obj != null) {
                final Class<?> cls = obj.getClass();
                if (IntHolder.class == cls) {
                    final IntHolder holder = (IntHolder) obj;
                    if (this.value == holder.value) {
                        bResult = true;
                    } else {
                        bResult = false;
                    }
                }
            }
        }
        return bResult;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
