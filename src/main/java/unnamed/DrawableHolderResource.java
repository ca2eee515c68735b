package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Resource for a Drawable.
 */
public final class DrawableHolderResource extends Resource2<Drawable> {
    public DrawableHolderResource(Drawable drawable) {
        super(drawable);
    }

    @Nullable
    public static llL1l1111l1l1<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new DrawableHolderResource(drawable);
        } else {
            return null;
        }
    }

    @Override
    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    @NonNull
    public Class<Drawable> llLlLll1lLl1llLlL() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle() {
    }
}
