/*
 * Read-only property delegate that gets the owning object and the property being read.
 */
package unnamed;

import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

public interface PropertyDelegate<T,V> {
    public V getValue(T thisRef, @NotNull KProperty<?> property);
}
