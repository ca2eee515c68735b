// Stand-in for Glide's MultiTransformation: runs its transformations in order.
package com.bumptech.glide.load;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;
import java.util.List;

public class MultiTransformation<T> extends BitmapTransformation {
    private final List<BitmapTransformation> steps;

    /**
     * An empty list is accepted here, and transform then returns the source unchanged; Glide's
     * MultiTransformation throws when it is given no transformations.
     */
    public MultiTransformation(BitmapTransformation... steps) {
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
