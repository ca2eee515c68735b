/*
 * Loads data of type T from a local content Uri through two subclass hooks. loadData opens the
 * data synchronously and passes it to the callback, or reports a FileNotFoundException as a
 * failure. The opened value is kept in a field so cleanup can later close it.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.Priorities.Priority;

/** An abstract base class for retrieving type typed data from a local content uri. */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  public static final String TAG = "LocalUriFetcher";
  /**
   * Set by loadData and read by cleanup; it stays null if no load succeeded, and then cleanup does
   * nothing.
   */
  public T data;
  public final ContentResolver resolver;
  public final Uri uri;

  public LocalUriFetcher(ContentResolver resolver, Uri uri) {
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void loadData(
      @NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
    try {
      data = openData(uri, resolver);
      // Only FileNotFoundException is caught here; any other exception from openData or the
      // callback propagates to the caller.
      callback.onDataReady(data);
    } catch (FileNotFoundException e) {
      Log.isLoggable(TAG, Log.DEBUG);
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    T data = this.data;
    if (data != null) {
      try {
        // IOException from closing is swallowed, so cleanup never throws it.
        closeData(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
  }

  @NonNull
  @Override
  public ImageDataSource getDataSource() {
    return ImageDataSource.LOCAL;
  }

  /** Opens the model given a {@link Uri}. */
  public abstract T openData(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /** Closes the opened data. */
  public abstract void closeData(T data) throws IOException;
}
