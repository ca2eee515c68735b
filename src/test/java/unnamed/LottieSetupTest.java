package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Covers two kinds of code. The first is the Lottie setup objects, each a Kotlin function applied
 * to a fresh LottieAnimationView. The second is LineStyle, which builds a LineRenderer whose Paint
 * and Path the test reads directly. assertSetup runs one setup and checks what each setup is
 * expected to leave: an empty animation name, endless restart looping and one scale on both axes.
 * The line-style tests check the stroke settings taken from the style and that drawing into a
 * small bitmap completes.
 */
@RunWith(RobolectricTestRunner.class)
public class LottieSetupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * withFolder picks the expected image-assets folder: an empty string when the setup sets one,
     * null when it keeps the view's default. Each assertion carries the setup's class name, so a
     * failure shows which setup broke.
     */
    private void assertSetup(Function1<Object, Object> setup, boolean withFolder, float scale) {
        LottieAnimationView view = new LottieAnimationView(context);
        setup.invoke(view);
        String name = setup.getClass().getSimpleName();
        assertEquals(name, "", view.getAnimationName());
        assertEquals(name, withFolder ? "" : null, view.getImageAssetsFolder());
        // In Lottie, repeat mode 1 is RESTART and a repeat count of -1 is INFINITE, so every setup
        // must loop without end.
        assertEquals(name, 1, view.getRepeatMode());
        assertEquals(name, -1, view.getRepeatCount());
        // A delta of 0 demands exact scales, such as 1.5f for the enlarged setup and 0.8f for the
        // two reduced ones.
        assertEquals(name, scale, view.getScaleX(), 0f);
        assertEquals(name, scale, view.getScaleY(), 0f);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachSetupLoopsItsAnimationAtItsScale() {
        assertSetup(LottieDefaultScaleSetup.INSTANCE, true, 1.0f);
        assertSetup(LottieDefaultScaleAltSetup.INSTANCE, true, 1.0f);
        assertSetup(LottieNoImageFolderDefaultScaleAltSetup.INSTANCE, true, 1.0f);
        assertSetup(LottieNoImageFolderDefaultScaleSetup.INSTANCE, false, 1.0f);
        assertSetup(LottieEnlargedScaleSetup.INSTANCE, true, 1.5f);
        assertSetup(LottieNoImageFolderReducedScaleSetup.INSTANCE, false, 0.8f);
        assertSetup(LottieNoImageFolderReducedScaleAltSetup.INSTANCE, false, 0.8f);
    }

    @Test
    public void lineStyleMakesARendererThatStrokesItsPointsInItsStyle() {
        // The style has a dash of 4 on and 2 off, red paint, stroke width 3, an UNKNOWN cap and a
        // BEVEL join.
        LineStyle style = new LineStyle("edge", new Point(5, 5),
                List.of(new Point(0, 0), new Point(20, 0), new Point(20, 20)),
                new PathEffect(new float[] {4, 2}, 0), new PaintStyle(Color.RED), new Point(0, 0),
                LineStyle.LineCap.UNKNOWN, LineStyle.LineJoin.BEVEL, 3f, true);

        // The renderer's paint and path are read as fields, so their visibility matters to this
        // test.
        LineRenderer renderer = (LineRenderer) style.createRenderer(new AnimationDrawable(), new ParseContext());

        assertEquals(Paint.Style.STROKE, renderer.paint.getStyle());
        assertEquals(3f, renderer.paint.getStrokeWidth(), 0f);
        // An UNKNOWN cap is expected to come out as SQUARE.
        assertEquals(Paint.Cap.SQUARE, renderer.paint.getStrokeCap());
        assertEquals(Paint.Join.BEVEL, renderer.paint.getStrokeJoin());
        assertEquals(Color.RED, renderer.paint.getColor());
        RectF bounds = new RectF();
        renderer.path.computeBounds(bounds, true);
        // Only the three listed points set the bounds: the box from (0,0) to (20,20).
        assertEquals(new RectF(0, 0, 20, 20), bounds);
        // Drawing on a 30 by 30 bitmap must not throw; no pixels are checked.
        renderer.draw(new Canvas(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void lineStyleWithoutDashOrMarkerStrokesPlainly() {
        // An empty dash array, null marker points and a single point make the plainest style; the
        // renderer is built with null drawable and context.
        LineStyle style = new LineStyle("plain", null, List.of(new Point(1, 1)), new PathEffect(new float[0], 0),
                new PaintStyle(Color.BLUE), null, LineStyle.LineCap.ROUND, LineStyle.LineJoin.MITER, 1f, false);

        LineRenderer renderer = (LineRenderer) style.createRenderer(null, null);

        // An empty dash interval array must leave the paint with no path effect at all.
        assertNull(renderer.paint.getPathEffect());
        assertEquals(Paint.Cap.ROUND, renderer.paint.getStrokeCap());
        renderer.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
    }
}
