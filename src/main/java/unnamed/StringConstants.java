package unnamed;

/** Names of the knowledge cards: the target id a card's title opens. */
public final class StringConstants {
    public static final StringConstants INSTANCE = new StringConstants();

    private StringConstants() {
    }

    /** The target id of a card: its title without surrounding blanks. */
    public final String resolveSuffix(String title) {
        return title == null ? "" : title.trim();
    }
}
