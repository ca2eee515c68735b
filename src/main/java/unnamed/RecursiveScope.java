/*
 * Pairs a deep-recursive block with one argument. run wraps the block in a
 * kotlin.DeepRecursiveFunction and invokes it on that value, so recursion in the block runs on
 * heap continuations rather than the thread stack.
 */
package unnamed;

import kotlin.DeepRecursiveFunction;
import kotlin.DeepRecursiveKt;
import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

/** kotlin.DeepRecursiveScopeImpl as LazyHelpers uses it: runs a deep-recursive block on one value. */
public final class RecursiveScope<T, R> {

    @NotNull
    private final Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ?> block;
    private final T value;

    public RecursiveScope(@NotNull Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ?> block, T value) {
        this.block = block;
        this.value = value;
    }

    public final R run() {
        // A new DeepRecursiveFunction is made on each run, and the result is whatever the block
        // returns for value.
        return DeepRecursiveKt.invoke(new DeepRecursiveFunction<T, R>(this.block), this.value);
    }
}
