/*
 * Read-side key lookup contract: typed getters take a caller-supplied fallback, plus a presence
 * check.
 */
package unnamed;

public interface KeyValueStore {
   String EMPTY_VALUE = "";

   long get(String key, long defaultValue);

   String get(String key, String defaultValue);

   byte[] getBytes(String key, byte[] defaultValue);

   boolean contains(String key);
}
