/*
 * Robolectric tests for small image-loading pieces: a LocalUriFetcher subclass reading rows from a
 * test ContentProvider, DrawableHolderResource, DefaultTransitionOptions and LifecycleStarter. The
 * fetcher tests follow the loadData, cancel, cleanup order and read results from a Recorder that
 * logs successes and failures in one list. The callback runs before loadData returns, so each
 * result can be checked right after the call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Serves one row holding the image's name and bytes for content://test.images/frame.gif. */
    public static class ImagesProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Any other path yields a null cursor, which RowFetcher turns into a missing-file
            // failure.
            if (!"frame.gif".equals(uri.getLastPathSegment())) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[] {"name", "data"});
            // The blob sits in column 1, "data", which the first test reads back.
            cursor.addRow(new Object[] {"frame.gif", "GIF89a".getBytes(StandardCharsets.US_ASCII)});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens the URI's rows through the resolver. */
    static class RowFetcher extends LocalUriFetcher<Cursor> {
        RowFetcher(ContentResolver resolver, Uri uri) {
            super(resolver, uri);
        }

        /**
         * Queries with no projection or selection; a null cursor becomes FileNotFoundException so
         * the failure reaches the callback.
         */
        @Override public Cursor openData(Uri uri, ContentResolver resolver) throws FileNotFoundException {
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return cursor;
        }

        /**
         * Cleanup closes the delivered cursor through here, which the first test checks
         * afterwards.
         */
        @Override public void closeData(Cursor data) {
            data.close();
        }
    }

    /**
     * Keeps each cursor or exception in arrival order, so one list shows which path ran and how
     * often.
     */
    static class Recorder implements DataFetcher.DataCallback<Cursor> {
        final List<Object> results = new ArrayList<>();
        @Override public void onDataReady(Cursor data) { results.add(data); }
        @Override public void onLoadFailed(Exception e) { results.add(e); }
    }

    @Test
    public void localUriFetcherHandsTheContentToItsCallbackAndClosesIt() {
        // Registers the provider under the URI's authority so the resolver can reach it.
        Robolectric.setupContentProvider(ImagesProvider.class, "test.images");
        RowFetcher fetcher = new RowFetcher(context.getContentResolver(), Uri.parse("content://test.images/frame.gif"));
        Recorder callback = new Recorder();

        fetcher.loadData(Priorities.Priority.NORMAL, callback);

        Cursor cursor = (Cursor) callback.results.get(0);
        assertTrue(cursor.moveToFirst());
        assertEquals("GIF89a", new String(cursor.getBlob(1), StandardCharsets.US_ASCII));
        assertEquals(ImageDataSource.LOCAL, fetcher.getDataSource());
        // Cancelling first does not stop cleanup from closing the cursor that was already
        // delivered.
        fetcher.cancel();
        fetcher.cleanup();
        assertTrue(cursor.isClosed());
    }

    @Test
    public void localUriFetcherReportsMissingContentAndHasNothingToClose() {
        Robolectric.setupContentProvider(ImagesProvider.class, "test.images");
        RowFetcher fetcher = new RowFetcher(context.getContentResolver(), Uri.parse("content://test.images/gone.gif"));
        Recorder callback = new Recorder();

        fetcher.loadData(Priorities.Priority.LOW, callback);
        fetcher.cleanup();

        // Exactly one callback arrives, the failure, with no data delivered.
        assertEquals(1, callback.results.size());
        assertTrue(callback.results.get(0) instanceof FileNotFoundException);
        // Nothing was opened, so cleanup has nothing to close and the field stays null.
        assertNull(fetcher.data);
    }

    @Test
    public void drawableHolderResourceSizesTheDrawableAndNeverRecyclesIt() {
        // A null drawable gives no resource at all.
        assertNull(DrawableHolderResource.create(null));
        Bitmap bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        Resource<Drawable> resource = DrawableHolderResource.create(new BitmapDrawable(context.getResources(), bitmap));

        // Size is the bitmap's byte count: 10 × 20 pixels × 4 bytes = 800.
        assertEquals(10 * 20 * 4, resource.getSize());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        Drawable shown = resource.get();
        assertTrue(shown instanceof BitmapDrawable);
        // Each get returns a new drawable of the same class; recycle then leaves the bitmap
        // usable.
        assertNotSame(shown, resource.get());
        resource.recycle();
        assertFalse(bitmap.isRecycled());
    }

    @Test
    public void transitionOptionsPlayTheTransitionTheyWereBuiltWith() {
        View view = new View(context);
        List<View> animated = new ArrayList<>();

        // The given callback receives the view when the transition runs.
        DefaultTransitionOptions<Drawable> byAnimator = DefaultTransitionOptions.withPriority(animated::add);
        byAnimator.getTransitionFactory().transition(null, view);
        assertEquals(List.of(view), animated);

        // An animation resource id yields a transition that starts that animation on the view.
        DefaultTransitionOptions.<Drawable>ofResource(android.R.anim.fade_in).getTransitionFactory().transition(null, view);
        assertNotNull(view.getAnimation());

        Transition<Object> factory = (current, v) -> v.setAlpha(0.5f);
        DefaultTransitionOptions<Drawable> byFactory = DefaultTransitionOptions.withTarget(factory);
        // A factory passed in is kept as is, and options built from the same factory are equal and
        // have equal hashes.
        assertSame(factory, byFactory.getTransitionFactory());
        assertEquals(byFactory, DefaultTransitionOptions.withTarget(factory));
        assertEquals(byFactory.hashCode(), DefaultTransitionOptions.withTarget(factory).hashCode());

        DefaultTransitionOptions<Drawable> none = DefaultTransitionOptions.newInstance();
        // The default uses Transition.NONE, so two defaults are equal and differ from the
        // animator-based options.
        assertSame(Transition.NONE, none.getTransitionFactory());
        assertEquals(none, DefaultTransitionOptions.newInstance());
        assertFalse(none.equals(byAnimator));
    }

    @Test
    public void lifecycleStarterStartsEachListenerAsItIsAdded() {
        List<String> started = new ArrayList<>();
        LifecycleStarter lifecycle = new LifecycleStarter();
        LifecycleListener listener = () -> started.add("started");

        // Adding a listener starts it at once; removing it afterwards adds no further call, so
        // exactly one entry is recorded.
        lifecycle.addListener(listener);
        lifecycle.removeListener(listener);

        assertEquals(List.of("started"), started);
    }
}
