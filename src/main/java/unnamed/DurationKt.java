package unnamed;

import java.lang.reflect.Method;

import kotlin.time.Duration;

/**
 * kotlin.time.Duration members as DurationConversionsKt uses them, on the raw long form of a Duration.
 * Their real names carry a mangling suffix Java cannot write, so they are reached by reflection.
 */
public final class DurationKt {

    private static final Method PLUS;
    private static final Method IN_WHOLE_SECONDS;
    private static final Method NANOSECONDS_COMPONENT;

    static {
        try {
            PLUS = Duration.class.getMethod("plus-LRDsOJo", long.class, long.class);
            IN_WHOLE_SECONDS = Duration.class.getMethod("getInWholeSeconds-impl", long.class);
            NANOSECONDS_COMPONENT = Duration.class.getMethod("getNanosecondsComponent-impl", long.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private DurationKt() {
    }

    public static long plus(long duration, long other) {
        return (Long) call(PLUS, duration, other);
    }

    /** inWholeSeconds. */
    public static long nanosToSeconds(long duration) {
        return (Long) call(IN_WHOLE_SECONDS, duration);
    }

    /** nanosecondsComponent. */
    public static int nanosRemainder(long duration) {
        return (Integer) call(NANOSECONDS_COMPONENT, duration);
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
