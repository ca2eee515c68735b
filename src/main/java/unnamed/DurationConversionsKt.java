/*
 * Converts between java.time.Duration and a long nanosecond count. toNanos turns the seconds part
 * and the nano part into nanoseconds separately and combines them with DurationKt.plus.
 * durationOfNanos splits a count into whole seconds and a nanosecond remainder and rebuilds a
 * Duration from the two.
 */
package unnamed;

import java.time.Duration;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
import kotlin.time.DurationUnit;
import kotlin.time.ExperimentalTime;

public final class DurationConversionsKt {

    @InlineOnly
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalTime.class)
    public static final long toNanos(Duration duration) {
        Preconditions.checkNotNullParameter(duration, "<this>");
        // Seconds and the sub-second nano field are converted separately, so no precision is lost
        // before they are combined.
        return DurationKt.plus(DurationUnitKt.convertToNanos(duration.getSeconds(), DurationUnit.SECONDS), DurationUnitKt.convertIntToNanos(duration.getNano(), DurationUnit.NANOSECONDS));
    }

    @InlineOnly
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalTime.class)
    public static final Duration durationOfNanos(long nanos) {
        Duration duration = Duration.ofSeconds(DurationKt.nanosToSeconds(nanos), DurationKt.nanosRemainder(nanos));
        Preconditions.checkNotNullExpressionValue(duration, "");
        return duration;
    }
}
