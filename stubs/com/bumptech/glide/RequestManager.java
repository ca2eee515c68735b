// Stand-in for Glide's RequestManager: load(model) starts a RequestBuilder for an image address (http(s), file or
// content URI, or a path).
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }
}
