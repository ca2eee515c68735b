/*
 * Immutable holder of two Segment values and two Extra values, any of which may be null; each
 * field is set once in the constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

public class NullableQuad {
    @Nullable
    public final Segment first;
    @Nullable
    public final Segment second;
    @Nullable
    public final Extra third;
    @Nullable
    public final Extra fourth;

    public NullableQuad(@Nullable Segment first, @Nullable Segment second, @Nullable Extra third, @Nullable Extra fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
