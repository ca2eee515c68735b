package unnamed;

// The widget feature's switch, kept in AppPrefs (off unless set).
public final class FeatureFlags {
    public static final String KEY_WIDGET_FEATURE = "widget_feature";

    private FeatureFlags() {
    }

    public static boolean isEnabled() {
        return AppPrefs.getInstance().getBoolean(KEY_WIDGET_FEATURE, false);
    }
}
