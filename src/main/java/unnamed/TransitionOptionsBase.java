package unnamed;

import java.util.Objects;

/**
 * Options that say which transition plays when a loaded resource shows: none, a property animation, an
 * animation resource or any transition factory. Options with the same factory are equal.
 */
public abstract class TransitionOptionsBase<CHILD extends TransitionOptionsBase<CHILD, T>, T> {
    private Transition<? super T> transitionFactory = Transition.NONE;

    public final CHILD noTransition() {
        return target(Transition.NONE);
    }

    public final CHILD priority(PropertyTransition.Animator animator) {
        return target(new PropertyTransition(animator));
    }

    public final CHILD resource(int animationId) {
        return target(new AnimationTransition(animationId));
    }

    @SuppressWarnings("unchecked")
    public final CHILD target(Transition<? super T> transitionFactory) {
        this.transitionFactory = Checks.checkNotNull(transitionFactory);
        return (CHILD) this;
    }

    public final Transition<? super T> getTransitionFactory() {
        return transitionFactory;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransitionOptionsBase
                && Objects.equals(transitionFactory, ((TransitionOptionsBase<?, ?>) o).transitionFactory);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(transitionFactory);
    }
}
