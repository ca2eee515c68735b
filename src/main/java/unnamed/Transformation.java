package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * The image loader's transformation of a resource to a target size. Equal transformations give equal
 * digests, which key the cached results.
 */
public interface Transformation<T> {

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
