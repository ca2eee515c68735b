package unnamed;

public interface PropertyDelegate<T,V> {
    public V getValue(T thisRef, @NotNull KProperty<?> property);
}
