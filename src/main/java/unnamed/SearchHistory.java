/*
 * Keeps a most-recent-first list of search queries, capped at ten, in one private
 * SharedPreferences string. Each public method reads that string, splits it on the separator into
 * a list, edits the list, then joins it back and writes it with apply, so every change rewrites
 * the whole entry. Callers go through the single INSTANCE and pass a Context on each call.
 */
package unnamed;

import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class SearchHistory {
    @NotNull
    private static final String prefsName;

    @NotNull
    private static final String historyKey;

    /**
     * Upper bound on entries kept by addToHistory and returned by getHistory.
     */
    private static final int MAX_HISTORY = 10;

    // Between two queries: the hidden separator and a unit separator no typed query holds, so each stays its own entry.
    private static final String separator = decode(new byte[]{}, new byte[]{}) + '\u001f';

    @NotNull
    public static final SearchHistory INSTANCE = new SearchHistory();

    private SearchHistory() {
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xor(byte[] data, byte[] key) {
        int keyLen = key.length;
        int dataLen = data.length;
        int selfLen = SearchHistory.class.getName().length();
        // The bound reduces to dataLen, so each data byte is visited once while j wraps back to
        // the start of the key.
        for (int i = 0, j = 0; i < dataLen + selfLen - selfLen; i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    static {
        byte[] prefsNameEncKey = new byte[]{};
        byte[] prefsNameEnc = new byte[]{};
        prefsName = decode(prefsNameEnc, prefsNameEncKey);

        byte[] historyKeyEncKey = new byte[]{};
        byte[] historyKeyEnc = new byte[]{};
        historyKey = decode(historyKeyEnc, historyKeyEncKey);
    }

    private final SharedPreferences getPreferences(android.content.Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the file name starts with the class's simple name.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SearchHistory.class.getSimpleName() + decode(new byte[]{}, new byte[]{}), 0);
        Preconditions.checkNotNullExpressionValue(sharedPreferences, decode(new byte[]{}, new byte[]{}));
        return sharedPreferences;
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(xor(data, key), StandardCharsets.UTF_8);
    }

    public final void removeFromHistory(@NotNull android.content.Context context, @NotNull String query) {
        Preconditions.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(query, decode(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = this.getPreferences(context);
        String stored = prefs.getString(decode(new byte[]{}, new byte[]{}), "");
        // getString returns the default only when the key is absent, so this also covers a stored
        // null.
        String historyStr = stored == null ? "" : stored;
        // An empty string becomes an empty list rather than a list with one empty entry.
        List<String> history = historyStr.length() == 0 ? new ArrayList<>() : CollectionUtils.toMutableList((Collection) StringHelpers.split(historyStr, new String[]{separator}, false, 0, 6, null));
        // List.remove drops only the first equal entry; addToHistory keeps entries unique, so that
        // is normally the only one.
        history.remove(query);
        String newHistory = CollectionUtils.joinToString(history, separator, null, null, 0, null, null, 62, null);
        prefs.edit().putString(decode(new byte[]{}, new byte[]{}), newHistory).apply();
    }

    public final void clearHistory(@NotNull android.content.Context context) {
        Preconditions.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = this.getPreferences(context);
        // Stores an empty string rather than removing the key; the readers treat it as no history.
        prefs.edit().putString(decode(new byte[]{}, new byte[]{}), "").apply();
    }

    @NotNull
    public final List<String> getHistory(@NotNull android.content.Context context) {
        Preconditions.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = this.getPreferences(context);
        String stored = prefs.getString(decode(new byte[]{}, new byte[]{}), "");
        String historyStr = stored == null ? "" : stored;
        // take caps the result at MAX_HISTORY entries even if the stored string holds more.
        return historyStr.length() == 0 ? ListFactory.emptyList() : CollectionUtils.take((Iterable) StringHelpers.split(historyStr, new String[]{separator}, false, 0, 6, null), MAX_HISTORY);
    }

    public final void addToHistory(@NotNull android.content.Context context, @NotNull String query) {
        Preconditions.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNullParameter(query, decode(new byte[]{}, new byte[]{}));
        // Blank queries are ignored, but a kept query is stored untrimmed, so surrounding spaces
        // make a distinct entry.
        if (StringHelpers.trim(query).toString().length() == 0) {
            return;
        }

        SharedPreferences prefs = this.getPreferences(context);
        String stored = prefs.getString(decode(new byte[]{}, new byte[]{}), "");
        String historyStr = stored == null ? "" : stored;
        List<String> history = historyStr.length() == 0 ? new ArrayList<>() : CollectionUtils.toMutableList((Collection) StringHelpers.split(historyStr, new String[]{separator}, false, 0, 6, null));
        // Move the query to the front and keep only the newest entries
        history.remove(query);
        // Example: history [a, b, c] with query b becomes [b, a, c]; a new query d gives [d, a, b,
        // c].
        history.add(0, query);
        if (history.size() > MAX_HISTORY) {
            // With ten entries a new query makes eleven, and clearing from index 10 drops the
            // oldest one.
            history.subList(MAX_HISTORY, history.size()).clear();
        }
        historyStr = CollectionUtils.joinToString(history, separator, null, null, 0, null, null, 62, null);
        prefs.edit().putString(decode(new byte[]{}, new byte[]{}), historyStr).apply();
    }
}
