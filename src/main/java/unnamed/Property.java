/*
 * Joins reading and writing a value of type V; its Getter is also a Kotlin function from V to
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

public interface Property<V> extends Readable<V>, MutableProperty<V> {

    @NotNull
    Getter<V> getGetter();

    void set(final V value);

    interface Getter<V> extends MutableProperty.Getter<V>, Function1<V, Unit> {
    }
}
