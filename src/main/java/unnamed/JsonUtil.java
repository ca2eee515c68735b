package unnamed;

import com.google.gson.Gson;

/** Reads JSON text into an object of the given class with Gson. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
