package unnamed;

import kotlin.time.DurationUnit;
import org.jetbrains.annotations.NotNull;

/** kotlin.time.DurationKt.toDuration under the names DurationConversionsKt uses: a count of a unit as a raw Duration. */
public final class DurationUnitKt {

    private DurationUnitKt() {
    }

    public static long convertToNanos(long value, @NotNull DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }

    public static long convertIntToNanos(int value, @NotNull DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }
}
