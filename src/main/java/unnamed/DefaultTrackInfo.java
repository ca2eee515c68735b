/*
 * A concrete BaseTrackInfo subtype that adds no members of its own.
 */
package unnamed;

public final class DefaultTrackInfo extends BaseTrackInfo {
}
