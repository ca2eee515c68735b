// Stand-in for Glide's MultiTransformation under the name the decompiler gave it: runs its transformations in order.
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;
import java.util.List;

public class i1iIi1i111iiI<T> extends BitmapTransformation {
    private final List<BitmapTransformation> steps;

    public i1iIi1i111iiI(BitmapTransformation... steps) {
        this.steps = Arrays.asList(steps);
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        Bitmap result = source;
        for (BitmapTransformation step : steps) {
            result = step.transform(result, outWidth, outHeight);
        }
        return result;
    }
}
