package unnamed;

/** kotlin.text.StringsKt under another name: the members are those of {@link StringHelpers}. */
public final class TextSearchKt extends StringHelpers {

    private TextSearchKt() {
    }
}
