/*
 * Exercises LoopingMediaSource, its shuffled concatenated timeline, SingleSegmentIndex and
 * CacheLayout with plain JVM objects. ChildSource publishes a timeline of 2 windows and 3 periods
 * and logs each call made to it. This lets tests check both the looped timeline that is published
 * and which calls reach the child. prepare() captures the timeline and manifest that a source
 * hands to its listener from inside prepareSource.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** LoopingMediaSource, SingleSegmentIndex and CacheLayout: no Android class is touched. */
public class MediaSourcesTest {

    /**
     * Only the window and period counts are overridden; every other timeline method comes from
     * WrappedTimeline.
     */
    static WrappedTimeline timeline(int windows, int periods) {
        return new WrappedTimeline() {
            public int getWindowCount() {
                return windows;
            }

            public int getPeriodCount() {
                return periods;
            }
        };
    }

    /** A child source with a fixed timeline that records the periods asked of it. */
    static final class ChildSource implements MediaSource {
        /**
         * The entries keep call order, which the tests compare exactly.
         */
        final List<String> calls = new ArrayList<>();
        final WrappedTimeline timeline = timeline(2, 3);

        public void prepareSource(Listener listener) {
            calls.add("prepare");
            // The listener is called before prepareSource returns, which is what lets prepare()
            // below read the result at once.
            listener.onSourceInfoRefreshed(this, timeline, "manifest");
        }

        public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator) {
            calls.add("period " + id.periodIndex);
            return new MediaPeriod() {
            };
        }

        public void releasePeriod(MediaPeriod mediaPeriod) {
            calls.add("release period");
        }

        public void releaseSource(Listener listener) {
            calls.add("release");
        }
    }

    /**
     * One-element arrays let the lambda write results, since it may only capture effectively final
     * locals; the method returns null if the source never calls back during prepareSource.
     */
    static WrappedTimeline prepare(MediaSource source, Object[] manifest) {
        WrappedTimeline[] published = new WrappedTimeline[1];
        source.prepareSource((s, timeline, m) -> {
            published[0] = timeline;
            manifest[0] = m;
        });
        return published[0];
    }

    @Test
    public void childIsRepeatedTheGivenNumberOfTimes() {
        ChildSource child = new ChildSource();
        LoopingMediaSource looping = new LoopingMediaSource(child, 3);
        Object[] manifest = new Object[1];
        WrappedTimeline timeline = prepare(looping, manifest);

        // Three loops of 2 windows give 6 windows, and three loops of 3 periods give 9 periods.
        assertEquals(6, timeline.getWindowCount());
        assertEquals(9, timeline.getPeriodCount());
        assertEquals("manifest", manifest[0]);
        // Window 1 ends the first loop, so the next is 2. Window 5 is the last one: its next is -1
        // with repeat off and wraps to 0 with repeat all, and the previous of 0 wraps back to 5.
        assertEquals(2, timeline.getNextWindowIndex(1, WrappedTimeline.REPEAT_MODE_OFF, false));
        assertEquals(-1, timeline.getNextWindowIndex(5, WrappedTimeline.REPEAT_MODE_OFF, false));
        assertEquals(0, timeline.getNextWindowIndex(5, WrappedTimeline.REPEAT_MODE_ALL, false));
        assertEquals(5, timeline.getPreviousWindowIndex(0, WrappedTimeline.REPEAT_MODE_ALL, false));
        // Repeat-one mode keeps the same window.
        assertEquals(4, timeline.getNextWindowIndex(4, WrappedTimeline.REPEAT_MODE_ONE, false));

        // Looped period 7 maps to child period 1, since 7 mod 3 is 1.
        MediaPeriod period = looping.createPeriod(new MediaSource.MediaPeriodId(7), null);
        looping.releasePeriod(period);
        looping.releaseSource(null); // not its listener: nothing happens
        // No "release" entry appears because releaseSource got a listener other than the one used
        // to prepare.
        assertEquals(List.of("prepare", "period 1", "release period"), child.calls);
    }

    @Test
    public void withoutCountTheChildLoopsWithoutEnd() {
        ChildSource child = new ChildSource();
        LoopingMediaSource looping = new LoopingMediaSource(child);
        WrappedTimeline[] published = new WrappedTimeline[1];
        MediaSource.Listener listener = (s, t, m) -> published[0] = t;
        looping.prepareSource(listener);
        WrappedTimeline timeline = published[0];

        // With no count, the window count stays the child's 2, yet its ends wrap even with repeat
        // off: the next of 1 is 0 and the previous of 0 is 1.
        assertEquals(2, timeline.getWindowCount());
        assertEquals(0, timeline.getNextWindowIndex(1, WrappedTimeline.REPEAT_MODE_OFF, false));
        assertEquals(1, timeline.getPreviousWindowIndex(0, WrappedTimeline.REPEAT_MODE_OFF, false));
        // Without a loop count, period index 7 reaches the child unchanged.
        looping.createPeriod(new MediaSource.MediaPeriodId(7), null);
        // Releasing with the same listener that prepared the source forwards the release to the
        // child.
        looping.releaseSource(listener);
        assertEquals(List.of("prepare", "period 7", "release"), child.calls);
        // A loop count of 0 must be rejected when the source is built.
        try {
            new LoopingMediaSource(child, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void shuffledConcatenationVisitsEveryLoopOnce() {
        // Five loops of a one-window timeline. Walking with shuffle on from the first shuffled
        // window until -1 must give five indices, end on the shuffled last window, and after
        // sorting hold 0 to 4 once each.
        WrappedTimeline shuffled = new LoopingMediaSource.LoopingConcatenatedTimeline(timeline(1, 1), 5);
        List<Integer> order = new ArrayList<>();
        for (int i = shuffled.getFirstWindowIndex(true); i != -1;
                i = shuffled.getNextWindowIndex(i, WrappedTimeline.REPEAT_MODE_OFF, true)) {
            order.add(i);
        }
        assertEquals(shuffled.getLastWindowIndex(true), (int) order.get(4));
        Collections.sort(order);
        assertEquals(List.of(0, 1, 2, 3, 4), order);
    }

    @Test
    public void singleSegmentIndexAppliesFromTimeZero() {
        // The one segment applies to every non-negative time: time 5 gives segment 0, while time
        // -1 gives an empty list and number -1. Only index 0 has a time, which is 0; index 1
        // throws.
        Segment cue = new Segment();
        SingleSegmentIndex index = new SingleSegmentIndex(List.of(cue));
        assertSame(cue, index.getSegments(5).get(0));
        assertTrue(index.getSegments(-1).isEmpty());
        assertEquals(0, index.getSegmentNum(5));
        assertEquals(-1, index.getSegmentNum(-1));
        assertEquals(1, index.getSegmentCount());
        assertEquals(0, index.getTimeUs(0));
        try {
            index.getTimeUs(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void cacheFileOfAUrlIsNamedByItsGeneratorWithNoExtraHeaders() {
        // The generator keeps the text after the last slash and adds ".mp4", so ".../v/clip7" maps
        // to "clip7.mp4" under the root. EmptyMapProvider supplies no extra request headers.
        File root = new File("cache-root");
        CacheLayout layout = new CacheLayout(root, url -> url.substring(url.lastIndexOf('/') + 1) + ".mp4",
                null, null, new EmptyMapProvider());
        assertEquals(new File(root, "clip7.mp4"), layout.fileFor("http://127.0.0.1/v/clip7"));
        assertTrue(layout.limiter.getHeaders("http://127.0.0.1/v/clip7").isEmpty());
    }
}
