/*
 * Forwards to Kotlin's MapsKt.toSortedMap, which orders entries by the keys' natural Comparable
 * order; the class holds no state.
 */
package unnamed;

import java.util.Map;
import java.util.SortedMap;

import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under another name. */
public final class MapUtils {

    private MapUtils() {
    }

    public static <K extends Comparable<? super K>, V> SortedMap<K, V> toSortedMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toSortedMap(map);
    }
}
