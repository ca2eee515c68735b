// Stand-in for Glide's BitmapTransformation: one step that turns the loaded bitmap into the one shown, given the
// size of the target view (0 when it is not laid out yet).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
