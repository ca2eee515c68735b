package unnamed;

import java.lang.reflect.Method;

import kotlin.UInt;
import org.jetbrains.annotations.NotNull;

/**
 * kotlin.UInt as IntRangeIterator uses it. Its constructor-impl and box-impl carry names Java cannot
 * write: raw is constructor-impl (the int itself), box reaches box-impl by reflection.
 */
public final class UnsignedInt {

    private static final Method BOX;

    static {
        try {
            BOX = UInt.class.getMethod("box-impl", int.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private UnsignedInt() {
    }

    public static int raw(int value) {
        return value;
    }

    @NotNull
    public static UInt box(int value) {
        try {
            return (UInt) BOX.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
