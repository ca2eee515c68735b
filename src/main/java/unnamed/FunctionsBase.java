package unnamed;

/** The stdlib file-facade part (kotlin.LazyKt__LazyJVMKt) that LazyKt extends; it has no members of its own. */
public class FunctionsBase {

    protected FunctionsBase() {
    }
}
