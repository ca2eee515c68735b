/*
 * Empty final class declaring no members; only its type is usable.
 */
package unnamed;

public final class SeekTag {
}
