package unnamed;

public final class DefaultFlagStore extends BaseStore<Item> {

    /**
     * Creates an instance.
     */
    public DefaultFlagStore() {
        super(false);
    }
}
