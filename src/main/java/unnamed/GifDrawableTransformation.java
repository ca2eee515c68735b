/*
 * Applies a Bitmap transformation to a GIF. It runs the wrapped transformation on the first frame,
 * then hands the same transformation and its output to the GifDrawable through
 * setFrameTransformation. equals, hashCode and updateDigest all defer to the wrapped
 * transformation, so two wrappers around equal delegates count as the same transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> delegate;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.delegate = Checks.checkNotNull(wrapped);
    }

    @Override
    @NonNull
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();

        Bitmap firstFrame = gifDrawable.getFirstFrame();
        // Wrapping the first frame in a pool-backed BitmapResource lets the delegate treat it like
        // any other bitmap resource.
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrame, bitmapPool);

        Resource<Bitmap> transformedResource = this.delegate.transform(context, bitmapResource, outWidth, outHeight);

        // The wrapper is recycled only when the delegate produced a new resource. If the delegate
        // returned its input unchanged, recycling would release the bitmap still being used.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }

        Bitmap transformedBitmap = transformedResource.get();
        gifDrawable.setFrameTransformation(this.delegate, transformedBitmap);

        // The original resource is returned because the drawable itself was changed in place.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
    }
}
