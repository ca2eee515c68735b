// Stand-in for androidx.lifecycle LifecycleCoroutineScope: a CoroutineScope (SupervisorJob + Dispatchers.Main.immediate)
// tied to a Lifecycle and cancelled when that lifecycle reaches DESTROYED.
package androidx.lifecycle;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class LifecycleCoroutineScope implements CoroutineScope {

    /** Makes the scope of a lifecycle and hooks its cancellation to ON_DESTROY. */
    static LifecycleCoroutineScope create(Lifecycle lifecycle) {
        Impl scope = new Impl(lifecycle);
        scope.register();
        return scope;
    }

    private static final class Impl extends LifecycleCoroutineScope implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private final CompletableJob job;
        private final CoroutineContext context;

        Impl(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            this.job = SupervisorKt.SupervisorJob(null);
            this.context = job.plus(Dispatchers.getMain().getImmediate());
        }

        /**
         * Registration happens at once on the calling thread, whereas androidx does it in a
         * coroutine launched on Dispatchers.Main.immediate.
         */
        void register() {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                job.cancel((CancellationException) null);
            } else {
                lifecycle.addObserver(this);
            }
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
                lifecycle.removeObserver(this);
                job.cancel((CancellationException) null);
            }
        }
    }
}
