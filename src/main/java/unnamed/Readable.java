package unnamed;

/** kotlin.reflect.KProperty0 as Property declares it: a property read without a receiver. */
public interface Readable<V> {
}
