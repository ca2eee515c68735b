package unnamed;

import java.io.IOException;

/** Thrown when media data cannot be parsed. PesReader knew it as StreamParseException. */
public class ParserException extends IOException {

    public ParserException(String message) {
        super(message);
    }
}
