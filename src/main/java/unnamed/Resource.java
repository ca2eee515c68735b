package unnamed;

/** The image loader's resource: a loaded value with its size in bytes, given back when recycled. */
public interface Resource<T> {

    T get();

    int getSize();

    void recycle();
}
