// Stand-in for androidx.core MathUtils: clamping a value into a range.
package androidx.core.math;

public class MathUtils {

    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
