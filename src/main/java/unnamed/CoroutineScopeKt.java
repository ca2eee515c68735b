package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScopeKt as the code here calls it, including the synthetic cancel$default form. */
public final class CoroutineScopeKt {

    private CoroutineScopeKt() {
    }

    public static CoroutineScope CoroutineScope(CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** cancel$default: bit 1 of the mask cancels without a cause. */
    public static void cancel(CoroutineScope scope, CancellationException cause, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cause = null;
        }
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
