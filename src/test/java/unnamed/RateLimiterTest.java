package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Policy keys: ranges 1, maxCount 2, type 3, cooldown 4; a range's from 1, to 2, minutes 3 (the hidden part is blank).
@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {
    private static final String OTHER = "other";
    private static final String COOLDOWN_OS = "";
    private final Context context = RuntimeEnvironment.getApplication();
    private final RateLimiter limiter = RateLimiter.INSTANCE;

    @Test
    public void rangesSetTheGapsTheCooldownOsHasItsOwnAndTheMaxEndsTheDay() throws Exception {
        limiter.overwriteRecord(context, "{\"\":{\"1\":[{\"1\":1,\"2\":1,\"3\":0},{\"1\":2,\"2\":2,\"3\":30},"
                + "{\"1\":3,\"2\":3,\"3\":0}],\"2\":\"3\",\"3\":\"t\",\"4\":\"0\"}}");
        assertTrue(limiter.shouldTrigger(context, OTHER));
        limiter.incrementCount(context);
        assertFalse(limiter.shouldTrigger(context, OTHER));
        assertTrue(limiter.shouldTrigger(context, COOLDOWN_OS));
        limiter.incrementCount(context);
        assertTrue(limiter.shouldTrigger(context, OTHER));
        limiter.incrementCount(context);
        assertFalse(limiter.shouldTrigger(context, COOLDOWN_OS));
    }

    @Test
    public void noPolicyOrACountOutsideEveryRangeNeverTriggers() throws Exception {
        assertFalse(limiter.shouldTrigger(context, OTHER));
        limiter.overwriteRecord(context, "{\"\":{\"1\":[{\"1\":2,\"2\":3,\"3\":0}],\"2\":\"5\",\"3\":\"t\",\"4\":\"0\"}}");
        assertFalse(limiter.shouldTrigger(context, OTHER));
    }
}
