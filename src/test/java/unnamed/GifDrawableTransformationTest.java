/*
 * Robolectric tests for GifDrawableTransformation, which applies a bitmap Transformation to a
 * GifDrawable's first frame. It also stores that transformation on the drawable for the frames
 * that follow. The wrapped transformation decides the new frame, and the wrapper swaps it in and
 * hands back the same GIF resource. The replaced frame is recycled only when it actually changed.
 * Equality, hash and digest all follow the wrapped transformation.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifDrawableTransformationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Scales a bitmap to the target size, or hands back the same resource when it already fits. */
    static class Scale implements Transformation<Bitmap> {
        @Override
        public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
            Bitmap source = resource.get();
            if (source.getWidth() == outWidth && source.getHeight() == outHeight) {
                // Returning the input resource unchanged tells the caller that no new bitmap was
                // made.
                return resource;
            }
            return new BitmapResource(Bitmap.createScaledBitmap(source, outWidth, outHeight, false), new BitmapPool());
        }

        @Override
        public void updateDigest(MessageDigest messageDigest) {
            // The digest holds just these bytes, which the last test compares against.
            messageDigest.update("scale".getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void firstFrameIsTransformedAndTheTransformationKeptForTheFrames() {
        Bitmap firstFrame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        GifDrawable gif = new GifDrawable(firstFrame);
        Scale scale = new Scale();
        Resource<GifDrawable> resource = new Resource<GifDrawable>() {
            @Override public Class<GifDrawable> getResourceClass() { return GifDrawable.class; }
            @Override public GifDrawable get() { return gif; }
            // 8 × 6 pixels at 4 bytes each for ARGB_8888 = 192 bytes.
            @Override public int getSize() { return 8 * 6 * 4; }
            @Override public void recycle() { }
        };

        // The same GIF resource comes back: the drawable is changed in place, not wrapped anew.
        assertSame(resource, new GifDrawableTransformation(scale).transform(context, resource, 4, 3));

        assertEquals(4, gif.getFirstFrame().getWidth());
        // Intrinsic size follows the new first frame, scaled from 8 × 6 to 4 × 3.
        assertEquals(3, gif.getIntrinsicHeight());
        assertSame(scale, gif.getFrameTransformation());
        assertTrue("the replaced first frame goes back to the pool", firstFrame.isRecycled());
    }

    @Test
    public void aFrameThatAlreadyFitsIsKept() {
        Bitmap firstFrame = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        GifDrawable gif = new GifDrawable(firstFrame);
        Resource<GifDrawable> resource = new Resource<GifDrawable>() {
            @Override public Class<GifDrawable> getResourceClass() { return GifDrawable.class; }
            @Override public GifDrawable get() { return gif; }
            @Override public int getSize() { return 4 * 3 * 4; }
            @Override public void recycle() { }
        };

        // Scale returns its input for a frame that is already 4 × 3, so the wrapper keeps the
        // original bitmap and must not recycle it.
        new GifDrawableTransformation(new Scale()).transform(context, resource, 4, 3);

        assertSame(firstFrame, gif.getFirstFrame());
        assertFalse(firstFrame.isRecycled());
    }

    @Test
    public void equalityAndDigestComeFromTheWrappedTransformation() throws Exception {
        Scale scale = new Scale();
        GifDrawableTransformation one = new GifDrawableTransformation(scale);

        assertEquals(one, new GifDrawableTransformation(scale));
        assertEquals(one.hashCode(), new GifDrawableTransformation(scale).hashCode());
        // Scale does not override equals, so two separate instances differ, and so do the wrappers
        // around them.
        assertNotEquals(one, new GifDrawableTransformation(new Scale()));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        one.updateDigest(digest);
        // The wrapper adds nothing of its own: its digest equals SHA-256 of the wrapped
        // transformation's "scale" bytes alone.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("scale".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }
}
