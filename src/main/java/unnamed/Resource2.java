package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Base of the resources that wrap a drawable: get() gives a fresh drawable from the wrapped one's constant
 * state, so callers never share its mutable state (the wrapped one itself when it has none).
 */
public abstract class Resource2<T extends Drawable> implements llL1l1111l1l1<T> {
    protected final T drawable;

    public Resource2(T drawable) {
        this.drawable = Checks.checkNotNull(drawable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : (T) state.newDrawable();
    }
}
