/*
 * Static guards that throw IllegalArgumentException, IllegalStateException or NullPointerException
 * when a condition fails. Only the two-argument checkState gives a message.
 */
package unnamed;

/** Checks on arguments and state that throw when they fail. */
public final class Assertions {

    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns its argument, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
