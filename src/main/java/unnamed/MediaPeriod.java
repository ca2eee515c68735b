package unnamed;

/** The media of one period that a {@link MediaSource} creates for playback. */
public interface MediaPeriod {
}
