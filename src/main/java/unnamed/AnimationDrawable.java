package unnamed;

/**
 * The animation's drawable that its renderers belong to (the animation library's own drawable, not
 * android.graphics.drawable.AnimationDrawable); nothing calls a member of it.
 */
public class AnimationDrawable {
}
