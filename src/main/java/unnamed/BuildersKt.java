package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines.BuildersKt as the code here calls it: the synthetic launch$default form
 * (which javac cannot reach in the library) and withContext. CoroutineBuilders is the same class.
 */
public class BuildersKt {

    protected BuildersKt() {
    }

    /** launch$default: bit 1 of the mask takes the empty context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                                     Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                                     int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static <T> Object withContext(CoroutineContext context,
                                         Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block,
                                         Continuation<? super T> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }
}
