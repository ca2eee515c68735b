/*
 * Holds the suspend block of a deep-recursive function, which takes the recursion scope, the
 * argument and a continuation. It only stores the block; getBlock hands it out unchanged.
 */
package unnamed;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

/** kotlin.DeepRecursiveFunction as LazyHelpers uses it: the recursive block, run by {@link RecursiveScope}. */
public final class RecursiveFunction<T, R> {

    @NotNull
    private final Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ?> block;

    public RecursiveFunction(@NotNull Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ?> block) {
        this.block = block;
    }

    @NotNull
    public final Function3<? super DeepRecursiveScope<T, R>, ? super T, ? super Continuation<? super R>, ?> getBlock() {
        return this.block;
    }
}
