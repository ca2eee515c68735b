/*
 * Tests a confirmation dialog that confirms either when its button is clicked or by itself when
 * its countdown runs out. Time moves only when the test advances Robolectric's main looper, so
 * each check runs at an exact point in the countdown. The listener adds every confirmation to a
 * list, and the tests check that a dialog confirms at most once.
 */
package unnamed;

import android.app.Activity;
import android.widget.Button;

import com.zentevan.enttrace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimedConfirmDialogTest {
    private Activity activity;
    private TimedConfirmDialog dialog;
    private final List<String> confirmed = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new TimedConfirmDialog(activity);
        dialog.setListener(confirmed::add);
        dialog.show();
    }

    /**
     * Advances the main-looper clock by the given number of seconds, running the countdown work
     * due in that time without real sleeping.
     */
    private void wait(int seconds) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void clickConfirmsOnceAndTheCountdownDoesNotConfirmAgain() {
        wait(1);
        Button button = dialog.findViewById(R.id.btn_confirm);
        // After one second the label ends with ")", so the countdown has been written into the
        // button text.
        assertTrue(button.getText().toString().endsWith(")"));
        button.performClick();
        assertEquals(1, confirmed.size());
        assertFalse(dialog.isShowing());
        // Six more seconds pass the five-second mark, so a countdown still running would have
        // added a second confirmation.
        wait(6);
        assertEquals(1, confirmed.size());
    }

    @Test
    public void cancellingBeforeTheCountdownEndsConfirmsNothing() {
        wait(1);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        wait(6);
        // A countdown cancelled by the back press never confirms later.
        assertTrue(confirmed.isEmpty());
    }

    @Test
    public void countdownConfirmsByItselfAfterFiveSeconds() {
        wait(4);
        assertTrue(confirmed.isEmpty());
        wait(2);
        // The self-confirmation comes between the fourth and the sixth second, and it also closes
        // the dialog.
        assertEquals(1, confirmed.size());
        assertFalse(dialog.isShowing());
    }
}
