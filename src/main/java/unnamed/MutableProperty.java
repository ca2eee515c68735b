package unnamed;

/** kotlin.reflect.KMutableProperty as Property declares it: a property that can be written, with its accessor. */
public interface MutableProperty<V> {

    interface Getter<V> {
    }
}
