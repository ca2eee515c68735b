package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

/** A transition that starts a view animation loaded from an animation resource. */
public class AnimationTransition implements Transition<Object> {
    public final int animationId;

    public AnimationTransition(int animationId) {
        this.animationId = animationId;
    }

    @Override
    public void transition(Object current, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationId));
    }
}
