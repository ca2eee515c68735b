package com.zentevan.enttrace.life;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;

import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.RulerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulerScreenTest {

    @Test
    public void draggingTheIndicatorsMeasuresOnTheScale() {
        // a screen whose physical density differs from its density bucket: millimetres follow the physical one
        Resources.getSystem().getDisplayMetrics().xdpi = 150f;
        Intent intent = new LifeHub().click(R.id.iiIiiiI11iIiii).started(MBRewardVideoActivity.class);
        MBRewardVideoActivity screen = Robolectric.buildActivity(MBRewardVideoActivity.class, intent).setup().get();
        LifeHub.idle();
        RulerView ruler = screen.findViewById(R.id.life_ruler_view);
        float density = ruler.getResources().getDisplayMetrics().density;
        float start = (int) (16 * density);
        float mm = 150f / 25.4f;

        // drag the X line 40.5 mm to the right, the Y line 25.5 mm down: whole millimetres are read
        drag(ruler, start, start + 100 * density, start + 40.5f * mm, start + 100 * density);
        drag(ruler, start + 100 * density, start, start + 100 * density, start + 25.5f * mm);
        assertEquals(40, ruler.getXValue());
        assertEquals(25, ruler.getYValue());

        // the top scale's centimetre ticks lie every 10 mm from its start, under the indicator at 40 mm
        int longTick = (int) (25 * density);
        List<Float> centimetres = new ArrayList<>();
        for (RecordingCanvas.Op line : RecordingCanvas.draw(ruler).of("line")) {
            if (line.args[1] == 0 && line.args[0] == line.args[2] && line.args[3] == longTick) {
                centimetres.add(line.args[0]);
            }
        }
        for (int cm = 0; cm < 5; cm++) {
            assertEquals(start + cm * 10 * mm, centimetres.get(cm), 0.01f);
        }
    }

    private static void drag(RulerView ruler, float fromX, float fromY, float toX, float toY) {
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
