package unnamed;

import kotlin.ResultKt;

/** kotlin.ResultKt under another name, with its member names as called. */
public final class Outcomes {

    private Outcomes() {
    }

    /** createFailure: the raw (unboxed) failed result holding the exception. */
    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
