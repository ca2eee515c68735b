package unnamed;

/** Produces a String from a given String and byte array. */
public interface StringDecoder {

    String decode(String encoding, byte[] data);
}
