/*
 * Shows a picker layout either as an overlay added to the activity's decor view or, when
 * isDialogMode returns true, inside a Dialog. Set config before initView, and call initView before
 * show: it inflates the layout, picks rootView or dialogView, and assigns container.
 * initAnimations must run before an animated show or dismiss. In overlay mode, show adds rootView
 * and animates container in, and dismiss animates it out before a posted removal detaches it. The
 * showing and dismissing flags block double shows and double dismisses, and dismissListener is
 * notified once the view is gone.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;

public class PickerPopup {
    /**
     * Supplies decorView, backgroundColor and cancelable; initView dereferences it in both modes,
     * so it must be set first.
     */
    public PickerConfig config;
    public Context context;
    public Dialog dialog;
    public DismissListener dismissListener;
    /**
     * True from the start of an overlay dismiss until the posted removal runs; dismiss calls made
     * in between are ignored.
     */
    public boolean dismissing;
    public Animation inAnimation;
    public ViewGroup rootView;
    /**
     * Set by show and cleared by the posted removal; isShown ORs it with the attachment check.
     */
    public boolean showing;
    public Animation outAnimation;
    /**
     * 80 is Gravity.BOTTOM; AnimationResolver uses it to choose the animation resources, so change
     * it before initAnimations.
     */
    public int gravity = 80;
    /**
     * When false, show adds the view without animating and dismiss removes it at once;
     * showCustomViewWithAnimation overwrites it.
     */
    public boolean animationEnabled = true;
    public ViewGroup dialogView = null;
    public ViewGroup container = null;
    public View customView = null;
    /**
     * Dismisses on ACTION_DOWN (action 0) and returns false in both branches, so the event is
     * never consumed here.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == 0) {
                PickerPopup.this.dismiss();
                return false;
            }
            return false;
        }
    };

    public PickerPopup(Context context) {
        this.context = context;
    }

    /**
     * Both loaders pass the current gravity and a direction flag (false for hiding, true for
     * showing) to AnimationResolver and load the resource it returns.
     */
    private Animation loadHideAnimation() {
        return AnimationUtils.loadAnimation(this.context, AnimationResolver.getAnimationRes(this.gravity, false));
    }

    private Animation loadShowAnimation() {
        return AnimationUtils.loadAnimation(this.context, AnimationResolver.getAnimationRes(this.gravity, true));
    }

    /**
     * Searches only inside container, so it fails with a NullPointerException before initView
     * assigns it.
     */
    public View findViewById(int i) {
        return this.container.findViewById(i);
    }

    public ViewGroup getContainer() {
        return this.container;
    }

    public Dialog getDialog() {
        return this.dialog;
    }

    public void initAnimations() {
        this.inAnimation = loadShowAnimation();
        this.outAnimation = loadHideAnimation();
    }

    public void initView() {
        LayoutInflater from = LayoutInflater.from(this.context);
        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity; the same params object goes
        // to whichever container is chosen below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
        if (isDialogMode()) {
            // Inflated without a parent because the Dialog becomes its host; a background of 0
            // makes it fully transparent.
            this.dialogView = (ViewGroup) from.inflate(R.layout.i1i1ii111iii, (ViewGroup) null, false);
            this.dialogView.setBackgroundColor(0);
            ViewGroup viewGroup = (ViewGroup) this.dialogView.findViewById(R.id.llLlL11ll11l1);
            this.container = viewGroup;
            // Dialog mode adds 30 pixel side margins; overlay mode keeps the container full width.
            layoutParams.leftMargin = 30;
            layoutParams.rightMargin = 30;
            viewGroup.setLayoutParams(layoutParams);
            // createDialog builds nothing unless dialogView is already set, which is why it runs
            // after the inflation.
            createDialog();
            // Clicks that reach dialogView itself, such as on the space outside the container,
            // dismiss the dialog.
            this.dialogView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    PickerPopup.this.dismiss();
                }
            });
        } else {
            // Falls back to the activity window's decor view; the cast throws ClassCastException
            // if context is not an Activity.
            if (this.config.decorView == null) {
                this.config.decorView = (ViewGroup) ((Activity) this.context).getWindow().getDecorView();
            }
            // decorView is passed only so layout params resolve; attachToRoot is false, so nothing
            // is added until show.
            ViewGroup viewGroup2 = (ViewGroup) from.inflate(R.layout.i1i1ii111iii, this.config.decorView, false);
            this.rootView = viewGroup2;
            viewGroup2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            // A backgroundColor of -1 leaves the layout's own background untouched.
            if (this.config.backgroundColor != -1) {
                this.rootView.setBackgroundColor(this.config.backgroundColor);
            }
            ViewGroup viewGroup3 = (ViewGroup) this.rootView.findViewById(R.id.llLlL11ll11l1);
            this.container = viewGroup3;
            viewGroup3.setLayoutParams(layoutParams);
        }
        // Makes the root focusable and installs keyListener so the back key can dismiss.
        setFocusable(true);
    }

    /**
     * Returns false here, so every mode check in this class takes the overlay path unless a
     * subclass overrides it.
     */
    public boolean isDialogMode() {
        return false;
    }

    /**
     * Dialog mode always reports false; otherwise it is true while rootView has a parent or
     * showing is still set.
     */
    public boolean isShown() {
        if (isDialogMode()) {
            return false;
        }
        return this.rootView.getParent() != null || this.showing;
    }

    public void onViewCreated() {
    }

    public PickerPopup setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Has no effect in dialog mode, where rootView stays null; the listener goes on a child found
     * by id, not on the root.
     */
    public PickerPopup setTouchEnabled(boolean enabled) {
        View view = this.rootView;
        if (view != null) {
            view.findViewById(R.id.nnNnNmmnNnmnmm).setOnTouchListener(enabled ? this.touchListener : null);
        }
        return this;
    }

    /**
     * Clears customView and sets the animation choice before showing.
     */
    public void showWithoutCustomView(boolean animate) {
        showCustomViewWithAnimation(null, animate);
    }

    /**
     * Re-applies config.cancelable to an existing dialog; does nothing before createDialog has
     * built one.
     */
    public void updateCancelable() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(this.config.cancelable);
        }
    }

    /**
     * Relies on config.decorView, which initView sets in overlay mode; the animation runs on
     * container, not on the full-screen root.
     */
    public final void addViewWithAnimation(View view) {
        this.config.decorView.addView(view);
        if (this.animationEnabled) {
            this.container.startAnimation(this.inAnimation);
        }
    }

    /**
     * Gravity 17 is Gravity.CENTER. The dismiss listener is forwarded here because dialog
     * dismissals never go through removeFromContainer.
     */
    public void createDialog() {
        ViewGroup viewGroup = this.dialogView;
        if (viewGroup != null) {
            this.dialog = new Dialog(this.context, R.style.llLlLll1lLl1llLlL);
            this.dialog.setCancelable(this.config.cancelable);
            this.dialog.setContentView(this.dialogView);
            Window window = this.dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.i1i1ii111iii);
                window.setGravity(17);
            }
            this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public void onDismiss(DialogInterface dialogInterface) {
                    if (PickerPopup.this.dismissListener != null) {
                        PickerPopup.this.dismissListener.onDismiss(PickerPopup.this);
                    }
                }
            });
        }
    }

    /**
     * Overlay example with animation on: the first call attaches a listener that removes the view
     * at animation end, starts outAnimation and sets dismissing; a second call before removal is
     * ignored. Because removeFromContainer posts its work, the flag is always set before the
     * removal clears it.
     */
    public void dismiss() {
        if (isDialogMode()) {
            dismissDialog();
        } else if (this.dismissing) {
        } else {
            if (this.animationEnabled) {
                // Each dismiss sets a fresh listener, replacing the previous one on the shared
                // outAnimation.
                this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationEnd(Animation animation) {
                        PickerPopup.this.removeFromContainer();
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationStart(Animation animation) {
                    }
                });
                this.container.startAnimation(this.outAnimation);
            } else {
                removeFromContainer();
            }
            this.dismissing = true;
        }
    }

    public final void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Posting defers removal to a later turn of the UI thread's queue, after the current animation
     * or input callback returns; resetting both flags there lets the popup be shown again.
     */
    public void removeFromContainer() {
        this.config.decorView.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PickerPopup pickerPopup = PickerPopup.this;
                pickerPopup.config.decorView.removeView(pickerPopup.rootView);
                PickerPopup.this.showing = false;
                PickerPopup.this.dismissing = false;
                if (PickerPopup.this.dismissListener != null) {
                    PickerPopup.this.dismissListener.onDismiss(PickerPopup.this);
                }
            }
        });
    }

    /**
     * Overlay show does nothing while isShown is true, so rootView is never added to decorView
     * twice; addView would throw for a child that already has a parent.
     */
    public void show() {
        if (isDialogMode()) {
            showDialog();
        } else if (isShown()) {
        } else {
            this.showing = true;
            addViewWithAnimation(this.rootView);
            // Focus on rootView lets keyListener receive the back key.
            this.rootView.requestFocus();
        }
    }

    /**
     * Keeps the current animationEnabled value, unlike showCustomViewWithAnimation.
     */
    public void showCustomView(View view) {
        this.customView = view;
        show();
    }

    public void showCustomViewWithAnimation(View view, boolean animate) {
        this.customView = view;
        this.animationEnabled = animate;
        show();
    }

    /**
     * Does nothing if createDialog never built a dialog.
     */
    public final void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Targets dialogView or rootView by mode, so initView must have created it first; passing
     * false also removes keyListener.
     */
    public void setFocusable(boolean focusable) {
        ViewGroup viewGroup;
        if (isDialogMode()) {
            viewGroup = this.dialogView;
        } else {
            viewGroup = this.rootView;
        }
        viewGroup.setFocusable(focusable);
        viewGroup.setFocusableInTouchMode(focusable);
        viewGroup.setOnKeyListener(focusable ? this.keyListener : null);
    }

    // Back key press dismisses the popup while it is shown
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override // android.view.View.OnKeyListener
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            // 4 is KEYCODE_BACK and 0 is ACTION_DOWN; only the down event dismisses, and returning
            // true consumes it. isShown is false in dialog mode, so this never fires there.
            if (i == 4 && keyEvent.getAction() == 0 && PickerPopup.this.isShown()) {
                PickerPopup.this.dismiss();
                return true;
            }
            return false;
        }
    };
}
