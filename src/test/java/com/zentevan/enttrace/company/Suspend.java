package com.zentevan.enttrace.company;

import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import unnamed.Result;

/** Test helper: runs one of the repository's suspend calls to its end and gives its raw Result value. */
final class Suspend {
    private Suspend() {
    }

    static Object run(Function<Continuation<Object>, Object> call) throws InterruptedException {
        Object boxed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            Object value = call.apply((Continuation<Object>) continuation);
            return value == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? value : Result.box(value);
        });
        return ((Result<?>) boxed).unbox();
    }
}
