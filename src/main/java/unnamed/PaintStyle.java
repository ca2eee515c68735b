package unnamed;

/** The colour (with its alpha) a stroke is painted in. */
public class PaintStyle {
    public final int color;

    public PaintStyle(int color) {
        this.color = color;
    }
}
