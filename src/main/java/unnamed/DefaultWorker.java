package unnamed;

// The worker ServiceLocator creates when no implementation is set.
public class DefaultWorker implements Worker {
    public DefaultWorker() {
    }
}
