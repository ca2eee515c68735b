package unnamed;

import kotlin.jvm.functions.Function1;

public interface Property<V> extends Readable<V>, Writable<V> {

    @NotNull
    Getter<V> getGetter();

    void set(final V value);

    interface Getter<V> extends Writable.Getter<V>, Function1<V, Unit> {
    }
}
