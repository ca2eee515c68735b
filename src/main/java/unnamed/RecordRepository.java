/*
 * Keeps every record as one JSON array under one key in a private SharedPreferences file. Nothing
 * is cached: each call parses the whole list again. getRecords filters it by type, and save writes
 * the whole list back with one record appended. INSTANCE and instance point to the same object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentevan.enttrace.entity.RecordItem;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * The records of every type (RecordItem): one Gson list in its own SharedPreferences store.
 * The singleton is read both as INSTANCE and as instance.
 */
public final class RecordRepository {
    @NotNull
    public static final RecordRepository INSTANCE = new RecordRepository();
    @NotNull
    public static final RecordRepository instance = INSTANCE;

    private static final String PREFS_NAME = "record_repository";
    private static final String KEY_RECORDS = "records";

    private RecordRepository() {
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private List<RecordItem> loadAll(Context context) {
        String json = getPreferences(context).getString(KEY_RECORDS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            // The TypeToken subclass keeps the element type, so Gson builds RecordItem objects.
            List<RecordItem> list = new Gson().fromJson(json, new TypeToken<List<RecordItem>>() {}.getType());
            // JSON that parses to null gives an empty list. The copy is a fresh ArrayList that
            // save can append to.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } catch (Exception e) {
            // Text that does not parse reads as empty. A save after that writes back a list
            // holding only the new record.
            return new ArrayList<>();
        }
    }

    /** The records of one type, in the order they were saved. */
    @NotNull
    public final List<RecordItem> getRecords(@NotNull Context context, @NotNull String type) {
        List<RecordItem> result = new ArrayList<>();
        for (RecordItem item : loadAll(context)) {
            // Calling equals on the requested type means a record with a null type never matches.
            if (type.equals(item.getType())) {
                result.add(item);
            }
        }
        return result;
    }

    public final void save(@NotNull Context context, @NotNull RecordItem record) {
        List<RecordItem> list = loadAll(context);
        list.add(record);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next loadAll already sees the record.
        getPreferences(context).edit().putString(KEY_RECORDS, new Gson().toJson(list)).apply();
    }
}
