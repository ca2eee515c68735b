/*
 * Continuation object for the suspending initializeComponents call, holding its saved local in
 * L$0, its step in label and the last resume value in result.
 */
package cn.jpush.android.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PushActivity$initializeComponents$1 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final PushActivity this$0;

    public PushActivity$initializeComponents$1(PushActivity pushActivity, Continuation<?> continuation) {
        super((Continuation) continuation);
        this.this$0 = pushActivity;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin marker that this continuation is being resumed,
        // before re-entering the state machine with itself.
        this.label |= Integer.MIN_VALUE;
        return PushActivity.invokeInitializeComponents(this.this$0, this);
    }
}
