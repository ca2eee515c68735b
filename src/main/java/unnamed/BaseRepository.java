package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Base of the repositories: runs a server call and turns its answer or failure into a Result (ApiResultWrapper). */
public abstract class BaseRepository {

    /** The call suspends for a retrofit2.Response of an ApiResponse; the raw Result, or COROUTINE_SUSPENDED. */
    protected final Object safeApiCall(Function1 call, Continuation continuation) {
        return ApiResultWrapper.INSTANCE.executeSafely(call, continuation);
    }
}
