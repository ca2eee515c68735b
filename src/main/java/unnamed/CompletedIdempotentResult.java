/*
 * Holds two nullable values fixed by the constructor; toString prints only the second, so an
 * instance built from (a, b) shows as CompletedIdempotentResult[b].
 */
package unnamed;

import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedIdempotentResult {
    @JvmField
    @Nullable
    public final Object second;
    @JvmField
    @Nullable
    public final Object first;

    @Override
    @NotNull
    public String toString() {
        return "CompletedIdempotentResult[" + this.second + ']';
    }

    public CompletedIdempotentResult(@Nullable Object first, @Nullable Object second) {
        this.first = first;
        this.second = second;
    }
}
