// Stand-in for Glide's RequestBuilder under its real member names: transform(...) sets the bitmap transformations,
// into(view) loads the image into the view. The work is done by its renamed base, unnamed.mmMmmMmnnnmn.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

import unnamed.mmMmmMmnnnmn;

public final class RequestBuilder extends mmMmmMmnnnmn {
    RequestBuilder(Context context, Object model) {
        super(context, model);
    }

    public RequestBuilder transform(BitmapTransformation... steps) {
        transformations.clear();
        transformations.addAll(Arrays.asList(steps));
        return this;
    }

    public void into(ImageView view) {
        l1llLlLllL1llLl1(view);
    }
}
