package unnamed;

/** Reads the payloads of the transport-stream packets of one stream. */
public interface PayloadReader {

    void init(TimestampCorrector timestampAdjuster, StreamOutput output, IdGenerator generator);

    void consume(ParsableBuffer data, boolean packetStart) throws ParserException;

    void seek();

    /** Hands out the ids of the tracks a reader creates. */
    final class IdGenerator {

        private int nextId;

        public int generateNewId() {
            return nextId++;
        }
    }
}
