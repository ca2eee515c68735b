package unnamed;

/** kotlin.text.StringsKt under another name: the members are those of {@link StringHelpers}. */
public final class StringSanitizer extends StringHelpers {

    private StringSanitizer() {
    }
}
