package unnamed;

public class BuildConfig {
    public static final boolean ENABLED = true;
}
