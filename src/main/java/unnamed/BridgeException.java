package unnamed;

import org.jetbrains.annotations.Nullable;

public final class BridgeException extends RuntimeException {

    /**
     * Constructs an instance with {@code null} as its error detail message.
     */
    public BridgeException() {
        super();
    }

    /**
     * Constructs an instance with the given detail message.
     *
     * @param message The detail message (to be saved for later retrieval by the {@link
     *                #getMessage()} method).
     */
    public BridgeException(@Nullable String message) {
        super(message);
    }

    /**
     * Constructs an instance with the given detail message and cause.
     *
     * @param message The detail message (to be saved for later retrieval by the {@link
     *                #getMessage()} method).
     * @param cause   The cause (to be saved for later retrieval by the {@link #getCause()}
     *                method). (A {@code null} value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public BridgeException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs an instance with the given cause and a detail message of {@code (cause==null ? null :
     * cause.toString())}.
     *
     * @param cause The cause (to be saved for later retrieval by the {@link #getCause()} method). (A
     *              {@code null} value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public BridgeException(@Nullable Throwable cause) {
        super(cause);
    }
}
