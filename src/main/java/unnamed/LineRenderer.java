package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws a {@link LineStyle}: its points as one path (closed when the style is), stroked with the style's
 * width, cap, join, colour and dash, and its marker, when it has one, as a round dot.
 */
public class LineRenderer implements Content {
    public final AnimationDrawable animationDrawable;
    public final ParseContext parseContext;
    public final LineStyle style;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public LineRenderer(AnimationDrawable animationDrawable, ParseContext parseContext, LineStyle style) {
        this.animationDrawable = animationDrawable;
        this.parseContext = parseContext;
        this.style = style;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style.getStrokeWidth());
        paint.setStrokeCap(style.getCap().toPaintCap());
        paint.setStrokeJoin(style.getJoin().toPaintJoin());
        paint.setColor(style.getPaintStyle().color);
        paint.setPathEffect(style.getPathEffect().toPathEffect());
        for (int i = 0; i < style.getPoints().size(); i++) {
            Point point = style.getPoints().get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        if (style.isClosed()) {
            path.close();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
        Point marker = style.getMarker();
        if (marker != null) {
            Paint dot = new Paint(paint);
            dot.setStyle(Paint.Style.FILL);
            dot.setPathEffect(null);
            canvas.drawCircle(marker.x, marker.y, style.getStrokeWidth(), dot);
        }
    }
}
