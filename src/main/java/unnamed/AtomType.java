package unnamed;

/** Four-character MP4 atom types, as big-endian ints. */
public final class AtomType {

    /** moov: a container whose header alone is read. */
    public static final int IGNORED = 0x6d6f6f76;
    /** moof: a movie fragment. */
    public static final int TARGET_A = 0x6d6f6f66;
    /** mvex: movie extends, found in fragmented files. */
    public static final int TARGET_B = 0x6d766578;
    /** ftyp: the file type with its brands. */
    public static final int DATA = 0x66747970;

    private AtomType() {
    }
}
