package unnamed;

/** The image loader's resource: a loaded value with its size in bytes, given back when recycled. */
public interface Resource<T> {

    /** The class of the resource's value. */
    Class<T> getResourceClass();

    T get();

    int getSize();

    void recycle();
}
