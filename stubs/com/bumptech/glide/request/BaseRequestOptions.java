// Stand-in for Glide's BaseRequestOptions: the options of an image request, transform(t) and placeholder(res), and
// apply(options), which takes another request's transformations and placeholder.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRequestOptions {
    protected final List<BitmapTransformation> transformations = new ArrayList<>();
    protected int placeholderId;

    public BaseRequestOptions transform(BitmapTransformation transformation) {
        transformations.clear();
        transformations.add(transformation);
        return this;
    }

    public BaseRequestOptions placeholder(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }

    public BaseRequestOptions apply(BaseRequestOptions options) {
        if (!options.transformations.isEmpty()) {
            transformations.clear();
            transformations.addAll(options.transformations);
        }
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        return this;
    }
}
