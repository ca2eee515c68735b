package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * kotlin.Result as the code here uses it. Kotlin keeps a result
 * unboxed: the raw value on success, a kotlin.Result.Failure on failure; the static members work on
 * that raw form, and an instance of this class is the boxed form a suspended call resumes with.
 * The static members are the -impl members of kotlin.Result that Java cannot name.
 */
public final class Result<T> {

    public static final Companion Companion = new Companion(null);

    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    /** constructor-impl: the raw form is the value itself. */
    public static Object constructorImpl(Object value) {
        return value;
    }

    /** box-impl. */
    public static <T> Result<T> box(Object value) {
        return new Result<>(value);
    }

    /** unbox-impl. */
    public final Object unbox() {
        return this.value;
    }

    /** isSuccess-impl. */
    public static boolean isSuccess(Object value) {
        return !(value instanceof kotlin.Result.Failure);
    }

    /** exceptionOrNull-impl. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    @Override
    public String toString() {
        return value instanceof kotlin.Result.Failure ? value.toString() : "Success(" + value + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
