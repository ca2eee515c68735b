/*
 * Tests the protractor screen by touching ProtractorView at computed angles. The toggle button
 * moves from idle to measuring, then to locked, then back to neither. Touches change the shown
 * angle only while measuring. A locked angle keeps its value and its red needle, and the third
 * press clears both. The exit button shows a confirmation dialog, and the back button finishes the
 * screen.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.ProtractorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProtractorScreenTest {

    private static PictureVideoPlayActivity open() {
        Intent intent = new LifeHub().click(R.id.i1iI111i1iIiI1iI).started(PictureVideoPlayActivity.class);
        PictureVideoPlayActivity screen = Robolectric.buildActivity(PictureVideoPlayActivity.class, intent).setup().get();
        LifeHub.idle();
        return screen;
    }

    /** Touches the protractor at the given angle on its scale (0 on the left, 180 on the right). */
    private static void touch(ProtractorView view, double degrees) {
        // The centre is at half the width and 80 % of the height, and the radius is 0.3 of the
        // smaller side. For example, a 1000×1000 view has its centre at (500, 800) and a radius of
        // 300.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() * 0.8f;
        float r = Math.min(view.getWidth(), view.getHeight()) * 0.3f;
        // Subtracting the cosine puts 0 degrees left of the centre and 180 to the right.
        // Subtracting the sine puts 90 straight above, so in the example view 90 degrees touches
        // (500, 500).
        float x = cx - r * (float) Math.cos(Math.toRadians(degrees));
        float y = cy - r * (float) Math.sin(Math.toRadians(degrees));
        // Only a down event is sent, so the angle must be taken from the touch-down alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static boolean needleDrawn(ProtractorView view) {
        for (RecordingCanvas.Op line : RecordingCanvas.draw(view).of("line")) {
            // A line drawn in opaque red counts as the needle.
            if (line.color == 0xFFFF0000) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void measuresLocksAndResetsThenAsksOnExit() {
        PictureVideoPlayActivity screen = open();
        ProtractorView view = screen.protractorView;
        touch(view, 60);
        // Before the first toggle the view is not measuring, so the touch leaves the status empty.
        assertEquals("", screen.statusText.getText().toString());

        screen.toggleButton.performClick();
        touch(view, 60);
        assertEquals("60", screen.statusText.getText().toString());
        assertTrue(needleDrawn(view));

        screen.toggleButton.performClick();
        // A touch at 120 while locked leaves the status at 60.
        touch(view, 120);
        assertEquals("60", screen.statusText.getText().toString());
        assertTrue("the locked angle keeps its needle", needleDrawn(view));

        screen.toggleButton.performClick();
        assertFalse(needleDrawn(view));
        // The third press clears both state flags and removes the needle.
        assertFalse(screen.isMeasuring || screen.isLocked);

        screen.exitButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void touchSetsTheAngleOnTheUpperHalf() {
        PictureVideoPlayActivity screen = open();
        ProtractorView view = screen.protractorView;
        screen.toggleButton.performClick();
        touch(view, 0);
        assertEquals("0", screen.statusText.getText().toString());
        touch(view, 90);
        assertEquals("90", screen.statusText.getText().toString());
        touch(view, 179.5);
        // 179.5 must read as 179, not 180.
        assertEquals("179", screen.statusText.getText().toString());
        touch(view, 45);
        // the scale arc and the angle arc start on the left and sweep over the top
        RecordingCanvas canvas = RecordingCanvas.draw(view);
        for (RecordingCanvas.Op arc : canvas.of("arc")) {
            assertEquals(180f, arc.args[4], 0.01f);
        }
        // The second arc must sweep the 45 degrees last touched. The half-degree tolerance allows
        // for the float touch position.
        assertEquals(45f, canvas.of("arc").get(1).args[5], 0.5f);
    }
}
