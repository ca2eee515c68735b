package unnamed;

import kotlin.reflect.KProperty;

public interface PropertyDelegate<T,V> {
    public V getValue(T thisRef, @NotNull KProperty<?> property);
}
