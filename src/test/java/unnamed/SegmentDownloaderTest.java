/*
 * Tests the segment downloader against a local MockWebServer. A small ListDownloader reads a text
 * manifest, turns each line into a segment relative to the manifest's URI, and lets the base class
 * download those segments into a disk cache, report progress and byte counts, honour cancel() and
 * remove the cached files. The server records every requested path and serves range requests, so
 * the tests can see exactly what was fetched. It also checks the URI helpers' reference resolution
 * and query removal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentDownloaderTest {

    /** A manifest that lists segment URLs, one a line, relative to the manifest, then an optional start and length. */
    static final class ListManifest implements Manifest<ListManifest, Integer> {
        final List<String> lines;

        ListManifest(List<String> lines) {
            this.lines = lines;
        }

        /**
         * Keeps the lines at the given indices in the order of the keys; a repeated key repeats
         * its line, and an index past the end throws.
         */
        public ListManifest filter(List<Integer> keys) {
            List<String> kept = new ArrayList<>();
            for (int key : keys) {
                kept.add(lines.get(key));
            }
            return new ListManifest(kept);
        }
    }

    static final class ListDownloader extends SegmentDownloader<ListManifest, Integer> {
        ListDownloader(Uri uri, List<Integer> keys, CacheFactory factory) {
            super(uri, keys, factory);
        }

        public ListManifest getManifest(DataSource dataSource, Uri uri) throws IOException {
            // Opens the whole manifest from position 0 with length -1 (to the end), then reads it
            // in 64-byte chunks until read returns -1.
            dataSource.open(new DataSpec(uri, 0, 0, -1, null, 0));
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[64];
                int read;
                while ((read = dataSource.read(buffer, 0, buffer.length)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new ListManifest(List.of(out.toString().split("\n")));
            } finally {
                // Closes the source even when a read fails, so the connection or cache file is
                // released.
                dataSource.close();
            }
        }

        public List<Segment> getSegments(DataSource dataSource, ListManifest manifest, boolean allowIncomplete) {
            List<Segment> segments = new ArrayList<>();
            // Segments are added last line first; the a, b, c request order asserted later shows
            // that the download order does not follow this list.
            for (int i = manifest.lines.size() - 1; i >= 0; i--) {
                String[] line = manifest.lines.get(i).split(" ");
                // uri is the manifest URI held by the downloader, so "../c.ts" resolved against
                // /media/list.txt becomes /c.ts.
                Uri segmentUri = UriUtils.resolveUri(uri.toString(), line[0]);
                // "../c.ts 100 300" gives start 100 and length 300; a line with just a path is
                // read whole, from 0 with length -1.
                long start = line.length > 1 ? Long.parseLong(line[1]) : 0;
                long length = line.length > 1 ? Long.parseLong(line[2]) : -1;
                // i * 1000 gives the segments start times in manifest line order.
                segments.add(new Segment(i * 1000L, new DataSpec(segmentUri, start, start, length, null, 0)));
            }
            return segments;
        }
    }

    final MockWebServer server = new MockWebServer();
    final List<String> requests = new ArrayList<>();
    Cache cache;
    CacheFactory factory;
    Uri manifestUri;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are recorded in arrival order, which is what the request-order assertions
                // compare.
                requests.add(request.getPath());
                if (request.getPath().equals("/media/list.txt")) {
                    return new MockResponse().setBody("seg/a.ts\nseg/b.ts\n../c.ts 100 300");
                }
                // Each body's size follows from its path: "/media/seg/a.ts" has 15 characters,
                // giving 1500 bytes, and "/c.ts" has 5, giving 500.
                String body = "x".repeat(request.getPath().length() * 100);
                String range = request.getHeader("Range"); // bytes=first-last
                if (range == null) {
                    return new MockResponse().setBody(body);
                }
                // substring(6) skips "bytes=". The end is inclusive, hence the +1: "bytes=100-399"
                // serves characters 100 to 399, 300 bytes.
                String[] ends = range.substring(6).split("-");
                return new MockResponse().setResponseCode(206)
                        .setBody(body.substring(Integer.parseInt(ends[0]), Integer.parseInt(ends[1]) + 1));
            }
        });
        server.start();
        // A new temporary directory for each test makes sure the cache starts empty.
        cache = new Cache(Files.createTempDirectory("cache").toFile());
        factory = new CacheFactory(cache, new HttpDataSource(), new BufferListener());
        manifestUri = Uri.parse(server.url("/media/list.txt").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void manifestSegmentsAreDownloadedIntoTheCacheAndRemoved() throws Exception {
        ListDownloader downloader = new ListDownloader(manifestUri, List.of(), factory);
        // Before download() has run, progress is -1.
        assertEquals(-1f, downloader.getProgress(), 0);
        downloader.download();

        assertEquals(List.of("/media/list.txt", "/media/seg/a.ts", "/media/seg/b.ts", "/c.ts"), requests);
        assertEquals(100f, downloader.getProgress(), 0);
        // a.ts and b.ts at 1500 bytes each, plus the 300-byte range of c.ts.
        assertEquals(1500 + 1500 + 300, downloader.getDownloadedBytes());
        assertEquals(1500, cache.getContentLength(server.url("/media/seg/b.ts").toString()));

        ListDownloader again = new ListDownloader(manifestUri, List.of(), factory);
        again.download(); // all cached, the byte range too: nothing is fetched
        assertEquals(4, requests.size());
        assertEquals(100f, again.getProgress(), 0);
        // Segments found in the cache still count toward the downloaded bytes.
        assertEquals(3300, again.getDownloadedBytes());
        // The source created with true reads only from the cache; the ranged open at 100 returns
        // all 300 cached bytes in one read.
        CacheDataSource offline = factory.createDataSource(true);
        offline.open(new DataSpec(Uri.parse(server.url("/c.ts").toString()), 100, 100, 300, null, 0));
        assertEquals(300, offline.read(new byte[1000], 0, 1000));
        offline.close();

        again.remove();
        assertEquals(4, requests.size()); // removing reads the cached manifest
        // The cache directory ends up empty, so the cached manifest is removed along with the
        // segments.
        assertEquals(0, cache.directory.list().length);
    }

    @Test
    public void chosenKeysLimitTheSegmentsAndCancelStopsTheDownload() throws Exception {
        // Key 2 keeps only the "../c.ts 100 300" line; the manifest itself is still fetched first.
        ListDownloader downloader = new ListDownloader(manifestUri, List.of(2), factory);
        downloader.download();
        assertEquals(List.of("/media/list.txt", "/c.ts"), requests);
        assertEquals(300, downloader.getDownloadedBytes());

        HttpDataSource http = new HttpDataSource();
        List<ListDownloader> cancelled = new ArrayList<>();
        DataSource cancelling = new DataSource() { // reads 100 bytes, then cancels
            public long open(DataSpec dataSpec) throws IOException { return http.open(dataSpec); }
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // cancel() is called before each read goes to the network, so download() is
                // stopped during its first transfer.
                cancelled.get(0).cancel();
                return http.read(buffer, offset, Math.min(length, 100));
            }
            public Uri getUri() { return http.getUri(); }
            public void close() throws IOException { http.close(); }
        };
        CacheFactory cancellingFactory = new CacheFactory(cache, cancelling, new BufferListener());
        // The downloader is put in the list after the source is built, which lets the anonymous
        // source reach it.
        cancelled.add(new ListDownloader(manifestUri, List.of(0), cancellingFactory));
        try {
            cancelled.get(0).download();
            fail();
        } catch (InterruptedException expected) {
        }
        // -1 means no length is recorded for a.ts, so the partly read segment was not kept in the
        // cache.
        assertEquals(-1, cache.getContentLength(server.url("/media/seg/a.ts").toString()));
        assertEquals(0f, cancelled.get(0).getProgress(), 0);
        assertEquals(0, cancelled.get(0).getDownloadedBytes()); // the dropped segment's bytes are not counted
    }

    @Test
    public void offlineSourceOpensOnlyWhatIsCached() throws Exception {
        CacheDataSource offline = factory.createDataSource(true);
        try {
            // Nothing has been cached yet, so the offline open fails with an IOException instead
            // of going to the network.
            offline.open(new DataSpec(manifestUri, 0, 0, -1, null, 0));
            fail();
        } catch (IOException expected) {
        }
        new ListDownloader(manifestUri, List.of(), factory).remove(); // nothing cached: nothing to do
        assertTrue(requests.isEmpty());
    }

    @Test
    public void referencesResolveAgainstTheBaseAsRfc3986Says() {
        String base = "http://a/b/c/d;p?q";
        // Each pair is a reference and its expected target: "../../../g" cannot climb above the
        // root, "g:h" has its own scheme and stays as it is, and an empty reference returns the
        // base.
        String[][] cases = {{"g", "http://a/b/c/g"}, {"./g/", "http://a/b/c/g/"}, {"/g", "http://a/g"},
                {"//g", "http://g"}, {"?y", "http://a/b/c/d;p?y"}, {"#s", "http://a/b/c/d;p?q#s"},
                {"../g", "http://a/b/g"}, {"../../../g", "http://a/g"}, {"g/../h", "http://a/b/c/h"},
                {"g:h", "g:h"}, {"", base}};
        for (String[] c : cases) {
            // c[0] is the failure message, so a failing assertion names the reference that
            // resolved wrongly.
            assertEquals(c[0], c[1], UriUtils.resolveReference(base, c[0]));
        }
        // The base has no path, so "g" is placed under the root.
        assertEquals("http://a/g", UriUtils.resolveReference("http://a", "g"));
        // Only y is dropped; x and z keep their order, and the Uri objects are compared.
        assertEquals(Uri.parse("http://a/p?x=1&z=3"),
                UriUtils.removeQueryParam(Uri.parse("http://a/p?x=1&y=2&z=3"), "y"));
    }
}
