// Stand-in for androidx.core ContextCompat: the framework Context call for colours.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
