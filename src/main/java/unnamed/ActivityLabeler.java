/*
 * Contract for producing a String title from a given Android Activity.
 */
package unnamed;

import android.app.Activity;

public abstract interface ActivityLabeler {
    abstract String getTitle(Activity activity);
}
