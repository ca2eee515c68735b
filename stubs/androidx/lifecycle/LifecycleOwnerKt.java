// Stand-in for androidx.lifecycle LifecycleOwnerKt (lifecycle-runtime-ktx): getLifecycleScope(owner), one scope per
// lifecycle, cancelled when the owner is destroyed.
package androidx.lifecycle;

public final class LifecycleOwnerKt {

    private LifecycleOwnerKt() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        synchronized (lifecycle) {
            if (lifecycle.coroutineScope == null) {
                lifecycle.coroutineScope = LifecycleCoroutineScope.create(lifecycle);
            }
            return lifecycle.coroutineScope;
        }
    }
}
