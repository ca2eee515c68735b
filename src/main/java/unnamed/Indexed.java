package unnamed;

/** Marks a collection whose elements are reached by index. */
public interface Indexed {
}
