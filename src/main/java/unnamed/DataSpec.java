package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Which bytes of which resource to read. */
public final class DataSpec {

    public final Uri uri;
    /** Position of the range in the whole resource. */
    public final long absoluteStreamPosition;
    /** Position of the range in the stream the request is part of. */
    public final long position;
    /** Length of the range, or -1 for everything up to the end. */
    public final long length;
    /** Key of the resource in a cache; null means the URI. */
    @Nullable
    public final String key;
    public final int flags;

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length,
            @Nullable String key, int flags) {
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
