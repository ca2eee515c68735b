/*
 * Holds the drawing settings of one line shape as final fields: points, optional marker, fill,
 * stroke width, cap, join, path effect, paint style and closed flag. createRenderer passes the
 * style itself to LineRenderer, which gets these values from it. The nested enums turn cap and
 * join values into Android Paint constants.
 */
package unnamed;

import android.graphics.Paint;

import androidx.annotation.Nullable;

import java.util.List;

public class LineStyle implements ContentModel {
    public final String name;
    @Nullable public final Point marker;
    public final List<Point> points;
    public final PathEffect pathEffect;
    public final PaintStyle paintStyle;
    public final Point fill;
    public final LineCap cap;
    public final LineJoin join;
    public final float strokeWidth;
    public final boolean closed;

    public LineStyle(String name, @Nullable Point marker, List<Point> points, PathEffect pathEffect,
                     PaintStyle paintStyle, Point fill, LineCap cap, LineJoin join, float strokeWidth, boolean closed) {
        this.name = name;
        this.marker = marker;
        // The list is kept by reference, so later changes made by the caller show through
        // getPoints.
        this.points = points;
        this.pathEffect = pathEffect;
        this.paintStyle = paintStyle;
        this.fill = fill;
        this.cap = cap;
        this.join = join;
        this.strokeWidth = strokeWidth;
        this.closed = closed;
    }

    public LineCap getCap() {
        return cap;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public LineJoin getJoin() {
        return join;
    }

    public Point getMarker () {
        return marker;
    }

    @Override public Content createRenderer(AnimationDrawable animationDrawable, ParseContext parseContext) {
        return new LineRenderer(animationDrawable, parseContext, this);
    }

    public String getName() {
        return name;
    }

    public boolean isClosed() {
        return closed;
    }

    public Point getFill() {
        return fill;
    }

    public List<Point> getPoints() {
        return points;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public PaintStyle getPaintStyle() {
        return paintStyle;
    }

    public enum LineCap {
        BUTT, ROUND, UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT: return Paint.Cap.BUTT;
                case ROUND: return Paint.Cap.ROUND;
                // The default label falls into the UNKNOWN case, so UNKNOWN and anything not
                // matched above map to Paint.Cap.SQUARE.
                default:
                case UNKNOWN: return Paint.Cap.SQUARE;
            }
        }
    }
    public enum LineJoin {
        MITER, ROUND, BEVEL;

        /**
         * Each of the three constants maps to the Paint.Join of the same name.
         */
        public Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL: return Paint.Join.BEVEL;
                case MITER: return Paint.Join.MITER;
                case ROUND: return Paint.Join.ROUND;
            }
            return null;
        }
    }
}
