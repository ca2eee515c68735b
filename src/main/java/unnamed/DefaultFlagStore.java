/*
 * A lock-free queue of coroutine scheduler tasks, passing false to its base constructor.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueue;
import kotlinx.coroutines.scheduling.Task;

public final class DefaultFlagStore extends LockFreeTaskQueue<Task> {

    /**
     * Creates an instance.
     */
    public DefaultFlagStore() {
        super(false);
    }
}
