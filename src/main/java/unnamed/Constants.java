package unnamed;

/** kotlin.jvm.internal.StringCompanionObject under another name (see {@link Placeholder}). */
public final class Constants extends Placeholder {

    public static final Constants constants = new Constants();

    private Constants() {
    }
}
