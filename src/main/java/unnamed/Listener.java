package unnamed;

/** The listener a {@link Loader} is given; nothing calls a member of it. */
public interface Listener {
}
