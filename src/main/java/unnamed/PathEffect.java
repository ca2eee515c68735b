package unnamed;

/** A dash pattern for a stroke: on and off lengths from a phase; none when there are no lengths. */
public class PathEffect {
    public final float[] intervals;
    public final float phase;

    public PathEffect(float[] intervals, float phase) {
        this.intervals = intervals;
        this.phase = phase;
    }

    public android.graphics.PathEffect toPathEffect() {
        return intervals.length < 2 ? null : new android.graphics.DashPathEffect(intervals, phase);
    }
}
