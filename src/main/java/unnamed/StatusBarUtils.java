package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import org.jetbrains.annotations.NotNull;

/**
 * Status-bar helper: makes an activity's status bar translucent (content drawn beneath it) and tells the bar's
 * height, so a screen can pad its content when it is immersive.
 */
public final class StatusBarUtils {
    @NotNull
    public static final Helper helper = new Helper();

    private StatusBarUtils() {
    }

    public static final class Helper {
        private Activity activity;
        private boolean immersive;

        public Helper attach(@NotNull Activity activity) {
            this.activity = activity;
            this.immersive = false;
            return this;
        }

        public WindowStyle getWindow() {
            return new WindowStyle(this);
        }

        /** Whether the attached activity's content is drawn beneath a translucent status bar. */
        public boolean isImmersive() {
            return immersive;
        }

        /** The status bar's height in pixels (0 when the system does not tell it). */
        public int getStatusBarHeight() {
            Resources resources = activity != null ? activity.getResources() : Resources.getSystem();
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? resources.getDimensionPixelSize(id) : 0;
        }
    }

    /** The attached activity's window, to be made translucent. */
    public static final class WindowStyle {
        private final Helper helper;

        WindowStyle(Helper helper) {
            this.helper = helper;
        }

        @SuppressWarnings("deprecation")
        public void apply() {
            Window window = helper.activity != null ? helper.activity.getWindow() : null;
            if (window == null) {
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            helper.immersive = true;
        }
    }
}
