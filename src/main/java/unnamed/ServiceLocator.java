/*
 * Creates Worker instances reflectively from a static class setting, falling back to DefaultWorker
 * when unset and keeping that fallback.
 */
package unnamed;

public class ServiceLocator {
    public static Class<? extends Worker> implementation;

    public static void setImplementation(Class<? extends Worker> cls) {
        implementation = cls;
    }

    public static Worker createInstance() {
        if (implementation == null) {
            implementation = DefaultWorker.class; // Default implementation
        }
        try {
            // Needs an accessible no-arg constructor; any failure yields null.
            return implementation.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }
}
