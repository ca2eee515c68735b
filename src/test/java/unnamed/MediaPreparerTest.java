package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Looper;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Tests MediaPreparer.prepareAsync with a subclass whose prepare records its thread and, when
 * given one, throws a stored IOException. The shared callback records which looper it was called
 * on, or the error's message. awaitEvent polls while idling the Robolectric main looper so that
 * callbacks posted there get run. The tests expect prepare to run off the calling thread, success
 * to be reported on the main looper, and a thrown IOException to reach onError with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPreparerTest {

    static final class Preparer extends MediaPreparer {
        /**
         * A null failure makes prepare succeed.
         */
        final IOException failure;
        /**
         * The field is volatile because the preparing thread writes it and the test thread reads
         * it after the callback.
         */
        volatile Thread preparedOn;

        Preparer(IOException failure) {
            this.failure = failure;
        }

        public void prepare() throws IOException {
            preparedOn = Thread.currentThread();
            if (failure != null) {
                throw failure;
            }
        }

        public int getTrackCount() {
            return 0;
        }

        public TrackGroupArray getTrackGroups(int trackIndex) {
            return null;
        }

        public DownloadAction createRequest(byte[] data, List<StreamKey> keys) {
            return null;
        }

        public DownloadAction createRequest(byte[] data) {
            return null;
        }
    }

    final List<String> events = new ArrayList<>();
    final MediaPreparer.ResultCallback callback = new MediaPreparer.ResultCallback() {
        public void onPrepared(MediaPreparer preparer) {
            events.add("prepared on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        }

        public void onError(MediaPreparer preparer, IOException e) {
            events.add("error " + e.getMessage());
        }
    };

    /**
     * Up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so any
     * callback posted to it runs.
     */
    void awaitEvent() throws InterruptedException {
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void preparesInTheBackgroundAndReportsOnTheCallersThread() throws Exception {
        Preparer preparer = new Preparer(null);
        preparer.prepareAsync(callback);
        awaitEvent();
        assertEquals(List.of("prepared on main"), events);
        // The preparing thread must not be the test thread.
        assertNotSame(Thread.currentThread(), preparer.preparedOn);
    }

    @Test
    public void failureIsReportedAsError() throws Exception {
        // The message "no media" must reach onError unchanged.
        new Preparer(new IOException("no media")).prepareAsync(callback);
        awaitEvent();
        assertEquals(List.of("error no media"), events);
    }
}
