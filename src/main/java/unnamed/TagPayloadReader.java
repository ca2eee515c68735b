package unnamed;

/** Reads the payload of FLV tags of one kind into a track. */
public abstract class TagPayloadReader {

    /** Thrown for a format the reader does not support. */
    public static final class UnsupportedFormatException extends ParserException {

        public UnsupportedFormatException(String message) {
            super(message);
        }
    }

    public final TrackOutput output;

    protected TagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    public abstract void seek();

    /** Reads the tag header; returns whether the payload should be read. */
    public abstract boolean parseHeader(ParsableBuffer data) throws UnsupportedFormatException;

    public abstract void parsePayload(ParsableBuffer data, long timeUs) throws ParserException;

    /** Reads one tag payload at the given time. */
    public final void consume(ParsableBuffer data, long timeUs) throws ParserException {
        if (parseHeader(data)) {
            parsePayload(data, timeUs);
        }
    }
}
