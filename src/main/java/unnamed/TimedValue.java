/*
 * Holds one mutable timestamp as a public long field.
 */
package unnamed;

public final class TimedValue{

    public long timestamp;

}
