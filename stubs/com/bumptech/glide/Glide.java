// Stand-in for Glide's entry point: Glide.with(context) gives the RequestManager that starts image requests;
// Glide.get(context) gives the one instance with its bitmap pool.
package com.bumptech.glide;

import android.content.Context;

import unnamed.BitmapPool;

public final class Glide {
    private static Glide instance;
    private final BitmapPool bitmapPool = new BitmapPool();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public BitmapPool getBitmapPool() {
        return this.bitmapPool;
    }
}
