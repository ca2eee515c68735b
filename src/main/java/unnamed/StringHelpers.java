package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt as the code here calls it: its members under the names used here, and
 * the synthetic split$default form. StringMatcher, StringReplacer, StringChecks, StringSanitizer,
 * TextSearchKt and FloatParser are the same class under other names.
 */
public class StringHelpers {

    protected StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** trimIndent. */
    public static String sanitize(String text) {
        return StringsKt.trimIndent(text);
    }

    /** toFloatOrNull. */
    public static Float parseOrNull(String text) {
        return StringsKt.toFloatOrNull(text);
    }

    /** split$default: bit 2 of the mask takes ignoreCase = false, bit 3 limit = 0. */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit,
                                     int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
