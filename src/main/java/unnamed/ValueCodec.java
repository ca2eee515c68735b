/*
 * Adds a write method to PropertyDelegate, pairing reads of a Kotlin property's value through
 * getValue with writes through write.
 */
package unnamed;

import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

public interface ValueCodec<T, V> extends PropertyDelegate<T, V> {
    @Override
    V getValue(T thisRef, @NotNull KProperty<?> property);
    void write(T thisRef, @NotNull KProperty<?> property, V value);
}
