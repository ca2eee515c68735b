/*
 * Holds no state and does nothing beyond its empty constructor.
 */
package unnamed;

public final class NoOp {

    public NoOp() {
    }
}
