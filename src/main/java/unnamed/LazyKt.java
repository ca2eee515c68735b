/*
 * Helpers for Kotlin Lazy values. lazyOf wraps a value that already exists, so reading it computes
 * nothing. getValue lets a Lazy serve as a property delegate: it checks the receiver and property
 * for null and then returns the held value.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.internal.InlineOnly;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

public class LazyKt extends FunctionsBase {

    @NotNull
    public static final <T> Lazy<T> lazyOf(T value) {
        return new InitializedLazyImpl<>(value);
    }

    @InlineOnly
    public static final <T> T getValue(Lazy<? extends T> lazy, Object thisRef, KProperty<?> property) {
        Preconditions.checkNotNullParameter(lazy, "<this>");
        Preconditions.checkNotNullParameter(property, "property");
        return lazy.getValue();
    }
}
