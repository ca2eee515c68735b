// Stand-in for androidx.lifecycle LifecycleOwner: a class that has a Lifecycle (activities and fragments).
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
