// Stand-in for Glide's entry point: Glide.with(context) gives the RequestManager that starts image requests.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
