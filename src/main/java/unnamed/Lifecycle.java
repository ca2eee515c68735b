package unnamed;

/** A lifecycle the image loader's requests follow: listeners hear when it starts. */
public interface Lifecycle {

    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
