package unnamed;

import android.view.View;

/** A transition factory: plays the transition onto the view that shows a newly loaded resource. */
public interface Transition<T> {

    /** No transition: the resource just shows. */
    Transition<Object> NONE = (current, view) -> { };

    void transition(T current, View view);
}
