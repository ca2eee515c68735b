package unnamed;

// The app's ad configuration: one singleton, read as INSTANCE, instance and config.
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig instance = INSTANCE;
    public static final AppConfig config = INSTANCE;

    private AppConfig() {
    }
}
