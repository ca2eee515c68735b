/*
 * Static entry point whose body is empty, so calling initHooks has no effect.
 */
package unnamed;

public final class Hooks {
    public static void initHooks() {
    }
}
