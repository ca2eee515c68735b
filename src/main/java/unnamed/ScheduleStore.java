/*
 * Keeps schedule items in SharedPreferences as one Gson JSON string under a single key. Each
 * change loads the whole list, copies it into a mutable list, edits the copy and writes the full
 * list back through saveItems. Missing or unreadable data loads as an empty list. Callers reach it
 * through the eagerly created INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zentevan.enttrace.entity.ScheduleItem;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * 本地存储容器：
 * - 使用 SharedPreferences 持久化日程列表
 * - 序列化为 JSON（Gson）
 * - 提供基本的增删改查查询接口
 */
public final class ScheduleStore {
    @NotNull
    private static final String prefsName;
    @NotNull
    private static final String listKey;
    @NotNull
    public static final ScheduleStore INSTANCE;

    /**
     * Only the static initializer constructs the single INSTANCE.
     */
    private ScheduleStore() {
    }

    /**
     * Same in-place XOR as IdMatcher's: byte i is combined with key[i mod key.length].
     */
    private static byte[] xorBytes(byte[] input, byte[] key) {
        String className = ScheduleStore.class.getName();
        int keyLen = key.length;
        for (int i = 0, j = 0, total = input.length + className.length() - className.length(); i < total; i++, j++) {
            if (j >= keyLen) j = 0;
            input[i] ^= key[j];
        }
        return input;
    }

    /**
     * The preferences file name is the class simple name plus a decoded suffix; mode 0 is
     * MODE_PRIVATE.
     */
    private final SharedPreferences getPreferences(Context context) {
        String prefsFileName = decodeString(new byte[]{}, new byte[]{});
        SharedPreferences prefs = context.getSharedPreferences(ScheduleStore.class.getSimpleName() + prefsFileName, 0);
        Preconditions.checkValid(prefs,
                decodeString(new byte[]{}, new byte[]{}));
        return prefs;
    }

    public static String decodeString(byte[] enc, byte[] key) {
        byte[] x = xorBytes(enc, key);
        return new String(x, StandardCharsets.UTF_8);
    }

    /**
     * Overwrites the stored list completely; apply() updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    public final void saveItems(@NotNull Context context, @NotNull List<ScheduleItem> items) {
        Preconditions.checkNotNull(context,
                decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(items,
                decodeString(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = getPreferences(context);
        String json = new Gson().toJson(items);
        SharedPreferences.Editor edit = prefs.edit();
        SharedPreferences.Editor editor2 = edit
                .putString(decodeString(new byte[]{}, new byte[]{}), json);
        editor2.apply();
    }

    public final void removeItemById(@NotNull Context context, long id) {
        Preconditions
                .checkNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        // Copied before editing, since loadItems can return ListFactory.emptyList() or Gson's own
        // list.
        List<ScheduleItem> items = CollectionUtils.newArrayList(loadItems(context));
        // Drops every item with this id; the list is saved even when nothing matched.
        ListOps.removeIf(items, new IdMatcher(id));
        saveItems(context, items);
    }

    public final void updateItem(@NotNull Context context, @NotNull ScheduleItem item) {
        Preconditions.checkNotNull(context,
                decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(item,
                decodeString(new byte[]{}, new byte[]{}));
        List<ScheduleItem> items = CollectionUtils.newArrayList(loadItems(context));
        // -1 marks no match; the loop stops at the first item with the same id, so only that one
        // is replaced.
        int targetIndex = -1;
        int idx = 0;
        for (ScheduleItem existing : items) {
            if (existing.getId() == item.getId()) {
                targetIndex = idx;
                break;
            }
            idx++;
        }
        // An id not in the list is neither inserted nor saved.
        if (targetIndex != -1) {
            items.set(targetIndex, item);
            saveItems(context, items);
        }
    }

    @NotNull
    public final List<ScheduleItem> loadItems(@NotNull Context context) {
        Preconditions.checkNotNull(context,
                decodeString(new byte[]{}, new byte[]{}));
        SharedPreferences prefs = getPreferences(context);
        // A null default tells an absent key apart from stored JSON.
        String defaultVal = null;
        String json = prefs.getString(
                decodeString(new byte[]{}, new byte[]{}),
                defaultVal);
        if (json == null)
            return ListFactory.emptyList();
        // Any exception while parsing yields an empty list; the stored JSON stays until the next
        // save replaces it.
        try {
            Type type = new ScheduleListType().getType();
            List<ScheduleItem> list = (List<ScheduleItem>) new Gson().fromJson(json, type);
            // fromJson can return null, for example for the JSON literal null.
            if (list == null)
                return ListFactory.emptyList();
            return list;
        } catch (Exception e) {
            return ListFactory.emptyList();
        }
    }

    public final void addItem(@NotNull Context context, @NotNull ScheduleItem item) {
        Preconditions.checkNotNull(context,
                decodeString(new byte[]{}, new byte[]{}));
        Preconditions.checkNotNull(item,
                decodeString(new byte[]{}, new byte[]{}));
        List<ScheduleItem> items = CollectionUtils.newArrayList(loadItems(context));
        // Appended without an id check, so duplicates can arise; updateItem then replaces only the
        // first, while removeItemById drops them all.
        items.add(item);
        saveItems(context, items);
    }

    static {
        // Created eagerly when the class loads.
        ScheduleStore instance = new ScheduleStore();
        INSTANCE = instance;
        prefsName = decodeString(new byte[]{}, new byte[]{});
        listKey = decodeString(new byte[]{}, new byte[]{});
    }
}
