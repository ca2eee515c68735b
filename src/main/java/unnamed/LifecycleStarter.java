/*
 * A lifecycle that is always started: adding a listener calls onStart at once, and since nothing
 * is kept, removal does nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LifecycleStarter implements Lifecycle {

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) {
    }

}
