// Stand-in for XPopup's BasePopupView: a full-window popup. show() puts this view (a dimmed backdrop holding the
// inflated getImplLayoutId() layout) into a borderless Dialog; onCreate() runs once, after the first inflation.
// A tap on the backdrop or Back dismisses it; dismiss() closes the Dialog and takes the view out again.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** The backdrop behind the popup's own layout. */
    private static final int SHADOW_COLOR = 0x7F000000;

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> dismiss());
    }

    /** The popup's own layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is inflated; look up and bind its views here. */
    protected void onCreate() {
    }

    /** Where the popup's layout sits in the window. */
    int getContentGravity() {
        return android.view.Gravity.CENTER;
    }

    /** Lets a kind of popup size its layout. */
    void fitContent(FrameLayout.LayoutParams params) {
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                        ? (FrameLayout.LayoutParams) content.getLayoutParams()
                        : new FrameLayout.LayoutParams(content.getLayoutParams() != null
                                ? content.getLayoutParams()
                                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                params.gravity = getContentGravity();
                fitContent(params);
                // taps inside the popup stay there, only the backdrop closes it
                content.setClickable(true);
                addView(content, params);
            }
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog window = new Dialog(getContext());
        window.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(this);
        Window w = window.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        window.setCanceledOnTouchOutside(false);
        window.setOnDismissListener(d -> {
            if (dialog == d) {
                dialog = null;
            }
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
        dialog = window;
        window.show();
        return this;
    }

    public void dismiss() {
        Dialog window = dialog;
        if (window != null) {
            window.dismiss();
        }
    }
}
