package unnamed;

import android.graphics.Bitmap;

/**
 * The image loader's bitmap pool, where resources give back the bitmaps they are done with. This one keeps
 * none: a bitmap put back is recycled.
 */
public class BitmapPool {

    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }
}
