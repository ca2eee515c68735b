package unnamed;

import android.view.View;

/** A transition that animates properties of the view through its {@link Animator}. */
public class PropertyTransition implements Transition<Object> {
    public final Animator animator;

    public PropertyTransition(Animator animator) {
        this.animator = animator;
    }

    @Override
    public void transition(Object current, View view) {
        animator.animate(view);
    }

    /** Animates the view's properties, e.g. through view.animate(). */
    public interface Animator {
        void animate(View view);
    }
}
