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
    public static final long toNanos(Duration $this$toNanos) {
        Preconditions.checkNotNullParameter($this$toNanos, "<this>");
        return DurationKt.plus(DurationUnitKt.convertToNanos($this$toNanos.getSeconds(), DurationUnit.SECONDS), DurationUnitKt.convertIntToNanos($this$toNanos.getNano(), DurationUnit.NANOSECONDS));
    }

    @InlineOnly
    @SinceKotlin(version = "1.6")
    @WasExperimental(markerClass = ExperimentalTime.class)
    public static final Duration durationOfNanos(long $this$toDuration) {
        Duration duration = Duration.ofSeconds(DurationKt.nanosToSeconds($this$toDuration), DurationKt.nanosRemainder($this$toDuration));
        Preconditions.checkNotNullExpressionValue(duration, "");
        return duration;
    }
}
