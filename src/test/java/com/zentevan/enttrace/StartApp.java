package com.zentevan.enttrace;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.ui.PushActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the launcher under Robolectric as the Android host would, with the server
 * stand-in running, prints the texts on the screen and saves a screenshot to target/start.png.
 * Not part of the test suite: run it with `mvn -q test-compile exec:exec@start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) throws Exception {
        Process server = null;
        // A server that is already listening is reused and left running; only a server started
        // here is destroyed at the end.
        if (!serverRunning()) {
            server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "8765").inheritIO().start();
            // Waits up to 50 × 100 ms (5 s) for the port to accept connections; if it never does,
            // the run goes on anyway.
            for (int i = 0; i < 50 && !serverRunning(); i++) {
                Thread.sleep(100);
            }
        }
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        if (server != null) {
            server.destroy();
        }
        // System.exit ends the JVM even if threads started by the activity are still alive, and
        // the exit code reports the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static boolean serverRunning() {
        // Any failure to connect, such as a refused connection, counts as not running.
        try (Socket ignored = new Socket("127.0.0.1", 8765)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void start() throws Exception {
        PushActivity activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        // Sleeps and idles 20 times at 100 ms (about 2 s), so server replies reach the main thread
        // before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(root);
        // The decor view is measured and laid out at exactly 1080 × 1920 to match the bitmap, so
        // the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB bitmap starts transparent, so painting it white gives the screenshot an
        // opaque background. Real pixels come from the NATIVE graphics mode set on the class.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped, together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
