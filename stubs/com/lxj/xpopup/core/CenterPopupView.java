// Stand-in for XPopup's CenterPopupView: a BasePopupView whose layout sits in the middle of the window, at most
// 80% of the screen wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    void fitContent(FrameLayout.LayoutParams params) {
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            int margin = getResources().getDisplayMetrics().widthPixels / 10;
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
    }
}
