// Stand-in for androidx.lifecycle LifecycleRegistry: a Lifecycle whose owner reports its events; each observer
// is walked step by step to the current state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * This stub does no main-thread check, unlike androidx, which throws when a registry made with
 * this constructor is used off the main thread.
 */
public class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner owner;
    private final LinkedHashMap<LifecycleEventObserver, State> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private boolean syncing;
    private boolean syncAgain;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        State next = event.getTargetState();
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to DESTROYED");
        }
        state = next;
        sync();
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        if (observer == null || observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    private void sync() {
        if (syncing) {
            syncAgain = true;
            return;
        }
        syncing = true;
        try {
            do {
                syncAgain = false;
                // Observers are walked in insertion order even when moving down, whereas androidx
                // lowers them in reverse order of adding.
                for (LifecycleEventObserver observer : new ArrayList<>(observers.keySet())) {
                    State at = observers.get(observer);
                    while (at != null && at != state) {
                        Event event = at.compareTo(state) < 0 ? Event.upFrom(at) : Event.downFrom(at);
                        if (event == null) {
                            break;
                        }
                        at = event.getTargetState();
                        observers.put(observer, at);
                        observer.onStateChanged(owner, event);
                        if (!observers.containsKey(observer)) {
                            break;
                        }
                        at = observers.get(observer);
                    }
                }
            } while (syncAgain);
        } finally {
            syncing = false;
        }
    }
}
