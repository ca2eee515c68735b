/*
 * Declares a named callback with init, destroy and intent-receiving hooks taking a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ReceiverCallback {
    void onInit();
    void onReceive(Context context, Intent intent);
    void onDestroy();
    String getName();
}
