package unnamed;

import android.content.Context;

// The saved app-wide font scale (default 1), read by FontScaleHelper and, as ScalePrefs, by TextScaler.
public class FontScaleStore {
    private static final String KEY_SCALE = "font_scale";

    public static float getSavedFontScale(Context context) {
        return context.getSharedPreferences(FontScaleStore.class.getSimpleName(), Context.MODE_PRIVATE).getFloat(KEY_SCALE, 1.0f);
    }

    public static void saveFontScale(Context context, float scale) {
        context.getSharedPreferences(FontScaleStore.class.getSimpleName(), Context.MODE_PRIVATE).edit().putFloat(KEY_SCALE, scale).apply();
    }

    public static float loadScale(Context context) {
        return getSavedFontScale(context);
    }

    public static void saveScale(Context context, float scale) {
        saveFontScale(context, scale);
    }
}
