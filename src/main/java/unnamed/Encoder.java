package unnamed;

/** Keeps what is known of each source (length, type) of the video cache. */
public interface Encoder {
}
