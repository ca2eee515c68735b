// Stand-in for androidx ConstraintLayout: a plain FrameLayout under the ConstraintLayout name, usable in layouts
// (children are placed by FrameLayout rules: android:layout_gravity and margins; constraints are not read).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
