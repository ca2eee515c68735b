package unnamed;

import android.content.Context;

/** The crash reporter's cache, made once on first use by {@link AppRuntime#getCache()}. */
public class CacheManager {
    public final Context context;

    public CacheManager(Context context) {
        this.context = context;
    }
}
