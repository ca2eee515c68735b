package unnamed;

import android.content.Context;

// Stand-in for the sign-in SDK's module initialiser: the SDK's own modules are not part of this app.
public final class ContextTaskOne {
    public void setup(Context context, String config) {
    }

    public void load(Context context, String config) {
    }

    public void sync(Context context, String config) {
    }
}
