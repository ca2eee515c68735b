// Stand-in for Glide's RequestBuilder: transform(...) sets the bitmap transformations, into(view) loads the image
// into the view. into shows the placeholder, reads the image on a worker thread (http(s) address, file or content
// URI, or a file path), runs the transformations and puts the bitmap into the view on the main thread, unless the
// view was given another request meanwhile. A failed load leaves the placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder extends BaseRequestOptions {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder transform(BitmapTransformation... steps) {
        transformations.clear();
        transformations.addAll(Arrays.asList(steps));
        return this;
    }

    /**
     * This stub has no main-thread check and no memory or disk cache, so every call decodes again;
     * Glide's into throws when called off the main thread and reuses cached images.
     */
    public void into(ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final Object request = new Object();
        CURRENT.put(view, request);
        final List<BitmapTransformation> steps = new ArrayList<>(transformations);
        // The size is read once here, so a view that is not laid out yet passes 0 to the
        // transformations; Glide instead waits for the view's layout before it loads.
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = decode();
            if (bitmap == null) {
                return;
            }
            for (BitmapTransformation step : steps) {
                bitmap = step.transform(bitmap, width, height);
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                if (CURRENT.get(view) == request) {
                    view.setImageBitmap(result);
                }
            });
        });
    }

    private Bitmap decode() {
        if (model == null) {
            return null;
        }
        String address = model.toString();
        try {
            if (address.startsWith("http://") || address.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            }
            if (address.contains("://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(address))) {
                    return in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
            try (InputStream in = new FileInputStream(address)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
