package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

/**
 * Prepares media on a background thread and then exposes its tracks and the requests built from
 * them.
 */
public abstract class MediaPreparer {

    /** A listener for preparation events. */
    public interface ResultCallback {

        /** Notifies the listener that preparation completed. */
        void onPrepared(MediaPreparer mediaPreparer);

        /** Notifies the listener that preparation failed. */
        void onError(MediaPreparer mediaPreparer, IOException e);
    }


    /**
     * Starts preparing data source. When preparation completes successfully, {@link
     * ResultCallback#onPrepared(MediaPreparer)} will be called on the given {@link Handler} thread.
     * Otherwise, {@link ResultCallback#onError(MediaPreparer, IOException)} will be called.
     */
    public void prepareAsync(ResultCallback callback) {
        Handler handler =
                new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    prepare();
                    handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callback.onPrepared(MediaPreparer.this);
                                }
                            });
                } catch (final IOException e) {
                    handler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(MediaPreparer.this, e);
                                }
                            });
                }
            }
        }.start();
    }

    /**
     * @return Returns the number of available tracks.
     */
    public abstract int getTrackCount();

    /**
     * @return Returns the {@link TrackGroupArray} corresponding to the specified track.
     */
    public abstract TrackGroupArray getTrackGroups(int trackIndex);

    /**
     * @return Returns a new {@link com.google.android.exoplayer2.offline.DownloadAction} for the given keys.
     */
    public abstract com.google.android.exoplayer2.offline.DownloadAction createRequest(@Nullable byte[] data, List<StreamKey> keys);

    public abstract com.google.android.exoplayer2.offline.DownloadAction createRequest(@Nullable byte[] data);
    /**
     * Performs the preparation; {@link #prepareAsync(ResultCallback)} calls it on a background thread.
     * If preparation fails, an {@link IOException} is thrown.
     */
    public abstract void prepare() throws IOException;
}
