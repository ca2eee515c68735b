package unnamed;

/** Hears a {@link Lifecycle} start. */
public interface LifecycleListener {

    void onStart();
}
