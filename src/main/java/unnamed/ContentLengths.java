package unnamed;

/** The 64-bit FNV hash of a content key, used as the nonce of its encryption. */
public final class ContentLengths {

    private ContentLengths() {
    }

    /** The hash of {@code key}, or 0 for null. */
    public static long forKey(String key) {
        if (key == null) {
            return 0;
        }
        long hash = 0;
        for (int i = 0; i < key.length(); i++) {
            hash ^= key.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
