/*
 * Static tables filled once at class load: named entries go into an insertion-ordered map, the map
 * is rebuilt with StringCodec.encode applied to each key and value, and its first one or two
 * encoded entries are copied into shortLookup.
 */
package unnamed;

import java.util.LinkedHashMap;

public class LookupTable {
    public static final String keyPrimary = "";
    public static final String keysecondary = "";
    public static final String keyTertiary = "";
    public static final String keyQuaternary = "";
    public static final String keyQuinary = "";
    public static final String keySenary = "";
    public static final String version = "2.0.6.6";
    public static LinkedHashMap<String, String> lookupMap = new LinkedHashMap<>(6);
    public static LinkedHashMap<String, String> shortLookup = new LinkedHashMap<>(2);

    static {
        // put replaces the value for an equal key, so equal key constants leave fewer than six
        // entries.
        LookupTable.lookupMap.put(keyPrimary, "");
        LookupTable.lookupMap.put(keysecondary, "");
        LookupTable.lookupMap.put(keyTertiary, "");
        LookupTable.lookupMap.put(keyQuaternary, "");
        LookupTable.lookupMap.put(keyQuinary, "");
        LookupTable.lookupMap.put(keySenary, "");

        // Built as a new map instead of changing lookupMap while iterating it; equal encoded keys
        // collapse again.
        LinkedHashMap<String, String> localLookupMap = new LinkedHashMap<>(6);
        for (String value : lookupMap.keySet()) {
            localLookupMap.put(StringCodec.encode(value), StringCodec.encode(lookupMap.get(value)));

        }
        lookupMap = localLookupMap;

        // The puts above leave at least one entry, so keys[0] exists; keys[1] is copied only when
        // a second key survived.
        Object[] keys = lookupMap.keySet().toArray();
        shortLookup.put(keys[0].toString(), lookupMap.get(keys[0]));
        if (keys.length > 1) shortLookup.put(keys[1].toString(), lookupMap.get(keys[1]));

    }
}
