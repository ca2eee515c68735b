package unnamed;

/** kotlin.text.StringsKt under another name: the members are those of {@link StringHelpers}. */
public final class StringMatcher extends StringHelpers {

    private StringMatcher() {
    }
}
