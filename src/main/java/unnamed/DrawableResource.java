package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base of the resources that wrap a drawable: get() gives a fresh drawable from the wrapped one's constant
 * state, so callers never share its mutable state (the wrapped one itself when it has none).
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T> {
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Checks.checkNotNull(drawable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : (T) state.newDrawable();
    }
}
