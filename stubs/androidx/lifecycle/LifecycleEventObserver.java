// Stand-in for androidx.lifecycle LifecycleEventObserver: receives every Lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
