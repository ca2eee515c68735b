package unnamed;

/** {@link Resource} under the name the decompiler gave it, with its resource-class getter. */
public interface llL1l1111l1l1<T> extends Resource<T> {

    /** The class of the resource's value. */
    Class<T> llLlLll1lLl1llLlL();
}
