/*
 * Exposes Kotlin's compareValues to Java as a static method.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** kotlin.comparisons.ComparisonsKt under another name. */
public final class ComparisonUtils {

    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        // Null sorts before any value; otherwise the first value's compareTo decides.
        return ComparisonsKt.compareValues(first, second);
    }
}
