package unnamed;

public class Placeholder {

    /** kotlin.jvm.internal.StringCompanionObject.INSTANCE: the receiver of Kotlin's String.format. */
    public static final Placeholder instance = new Placeholder();
}
