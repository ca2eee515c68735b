package unnamed;

/** kotlin.jvm.internal.Intrinsics under another name: the members are those of {@link Preconditions}. */
public final class ParamChecks extends Preconditions {

    private ParamChecks() {
    }
}
