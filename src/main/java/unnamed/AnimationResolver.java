package unnamed;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

/**
 * Android-PickerView's PickerViewAnimateUtil: the show and hide animation of a picker for its gravity
 * (slide from the bottom edge, otherwise fade).
 */
public final class AnimationResolver {
    private AnimationResolver() {
    }

    public static int getAnimationRes(int gravity, boolean in) {
        if (gravity == Gravity.BOTTOM) {
            return in ? R.anim.lm_picker_slide_in_bottom : R.anim.lm_picker_slide_out_bottom;
        }
        return in ? R.anim.lm_picker_fade_in : R.anim.lm_picker_fade_out;
    }
}
