package unnamed;

/** A timed piece of media that a {@link SeekMap} lists. */
public class Segment {
}
