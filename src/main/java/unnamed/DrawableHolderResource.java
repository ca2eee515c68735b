/*
 * Wraps a non-null Drawable as a Resource whose size is estimated from its intrinsic dimensions at
 * four bytes per pixel.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Resource for a Drawable.
 */
public final class DrawableHolderResource extends DrawableResource<Drawable> {
    public DrawableHolderResource(Drawable drawable) {
        super(drawable);
    }

    /**
     * Returns null instead of a wrapper when given null, so callers must check the result.
     */
    @Nullable
    public static Resource<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableHolderResource(drawable);
        } else {
            return null;
        }
    }

    @Override
    public int getSize() {
        // Clamped to at least 1: a 10x20 drawable gives 800, but one with no intrinsic size (width
        // -1) and height 20 gives -80, so 1 is returned.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
    }
}
