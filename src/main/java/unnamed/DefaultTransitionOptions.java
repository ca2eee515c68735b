/*
 * Static factories each build a new instance, apply one setting through an inherited builder call
 * (no transition, an animator priority, a target transition or an animation resource id) and cast
 * the result back to this generic type. equals first requires the other object to be an instance
 * of this class and then defers to the inherited comparison. hashCode only defers to the base, so
 * objects that compare equal still hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DefaultTransitionOptions<TranscodeType> extends TransitionOptionsBase<DefaultTransitionOptions<TranscodeType>, TranscodeType> {

    @NonNull
    public static <TranscodeType> DefaultTransitionOptions<TranscodeType> newInstance() {
        return (DefaultTransitionOptions) new DefaultTransitionOptions<>().noTransition();
    }

    @NonNull
    public static <TranscodeType> DefaultTransitionOptions<TranscodeType> withPriority(@NonNull PropertyTransition.Animator animator) {
        return (DefaultTransitionOptions) new DefaultTransitionOptions<>().priority(animator);
    }

    @NonNull
    public static <TranscodeType> DefaultTransitionOptions<TranscodeType> withTarget(@NonNull Transition<? super TranscodeType> target) {
        return (DefaultTransitionOptions) new DefaultTransitionOptions<TranscodeType>().target(target);
    }

    @NonNull
    public static <TranscodeType> DefaultTransitionOptions<TranscodeType> ofResource(int animationId) {
        return (DefaultTransitionOptions) new DefaultTransitionOptions<>().resource(animationId);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DefaultTransitionOptions)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
