package unnamed;

import android.view.View;

/** A transition factory: plays the transition onto the view that shows a newly loaded resource. */
public interface Target2<T> {

    /** No transition: the resource just shows. */
    Target2<Object> NONE = (current, view) -> { };

    void transition(T current, View view);
}
