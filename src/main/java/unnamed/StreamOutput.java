package unnamed;

/** Receives the tracks a stream reader finds. */
public interface StreamOutput {

    TrackOutput track(int id);
}
