package unnamed;

/** Names one stream of a piece of media in a download request. */
public final class StreamKey {
}
