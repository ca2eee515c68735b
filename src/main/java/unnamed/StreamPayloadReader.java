package unnamed;

/** Turns the payload of the PES packets of an elementary stream into samples. */
public interface StreamPayloadReader {

    void createTracks(StreamOutput output, PayloadReader.IdGenerator generator);

    void packetStarted(long timeUs, boolean dataAligned);

    void consume(ParsableBuffer data) throws ParserException;

    void packetFinished();

    void seek();
}
