package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs NetworkTimeTask against a MockWebServer: its callback should get the server's Date header
 * as seconds since the Unix epoch, or 0 when no connection can be made. fetch blocks on get()
 * until the background work ends, then idles the main looper so the result callback posted there
 * runs. The callback asserts that it runs on the test's own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTimeTaskTest {

    private static List<Long> fetch(String url) throws Exception {
        List<Long> times = new ArrayList<>();
        Thread main = Thread.currentThread();
        NetworkTimeTask task = new NetworkTimeTask(time -> {
            assertEquals(main, Thread.currentThread());
            times.add(time);
        });
        task.execute(url).get();
        // The callback runs only when the main looper is idled, so times would be empty without
        // this line.
        shadowOf(Looper.getMainLooper()).idle();
        return times;
    }

    @Test
    public void reportsTheServersDateHeaderInEpochSeconds() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setHeader("Date", "Tue, 15 Nov 1994 08:12:31 GMT").setBody("ok"));
            server.start();

            // The expected value counts seconds, not milliseconds, from the epoch to the header's
            // time.
            assertEquals(List.of(784887151L), fetch(server.url("/").toString()));
        }
    }

    @Test
    public void reportsZeroWhenTheServerCannotBeReached() throws Exception {
        // Starting and then shutting down the server gives a URL where nothing listens; the
        // failure must come back as 0, not as an exception.
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        server.shutdown();

        assertEquals(List.of(0L), fetch(url));
    }
}
