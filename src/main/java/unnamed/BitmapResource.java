/*
 * Wraps a non-null bitmap and its pool as a Resource. On recycle it hands the bitmap to the pool,
 * which recycles it, so get() must not be used afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

/** A bitmap resource that gives its bitmap back to the pool when recycled. */
public class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Checks.checkNotNull(bitmap);
        this.bitmapPool = Checks.checkNotNull(bitmapPool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Uses the allocation size, which can exceed what the current dimensions need.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        bitmapPool.put(bitmap);
    }
}
