/*
 * Another empty final class, also declaring no fields or methods.
 */
package unnamed;

public final class PlaceholderTwo {
}
