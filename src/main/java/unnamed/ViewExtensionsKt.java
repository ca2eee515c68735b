package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;

import java.util.Collection;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewExtensionsKt {
    /**
     * Uses measured size, so the result is meaningful only after a measure pass. It can go
     * negative when padding exceeds the measured height.
     */
    public static final int getInnerHeight(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public static final int getInnerWidth(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public static final int getScreenWidth(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Truncates the density, so 2.625 gives 2 and 0.75 gives 0.
     */
    public static final int getDensityInt(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return (int) view.getContext().getResources().getDisplayMetrics().density;
    }

    // True when both values are non-zero, share a sign and every bit of i2 is set in i.
    public static final boolean containsFlags(int i, int i2) {
        return i != 0 && i2 != 0 && ((i == 0 && i2 == 0) || ((i > 0 && i2 > 0) || (i < 0 && i2 < 0)) && (i & i2) == i2);
    }

    public static final int clearFlags(int i, int i2) {
        return (~i2) & i;
    }

    public static final boolean isZero(int i) {
        return i == 0;
    }

    public static final boolean isOne(int i) {
        return i == 1;
    }

    // Parses "sw"/"pw" (screen/parent width) and "sh"/"ph" (screen/parent height) fractions; -1 where absent.
    @NotNull
    public static final int[] parseSizeSpec(@NotNull View view, @Nullable String str, @Nullable String str2, int i, int i2, int i3, int i4) {
        NullChecks.checkNotNull(view, "<this>");
        int[] iArr = {-1, -1};
        // An axis stays -1 when its string is empty, has neither prefix, or its remainder does not
        // parse. For example, "sw0.5" with a screen width of 1080 and i3 = 40 gives (int)(0.5 *
        // 1040) = 520.
        if (!TextUtils.isEmpty(str) || !TextUtils.isEmpty(str2)) {
            boolean z = false;
            if (!TextUtils.isEmpty(str)) {
                NullChecks.checkNotNullValue(str);
                // The screen prefix is tested before the parent one, so only one base applies per
                // axis.
                if (StringMatcher.startsWith(str, "sw", true)) {
                    Float parseOrNull = FloatParser.parseOrNull(StringReplacer.replace(str, "sw", "", true));
                    if (parseOrNull != null) {
                        iArr[0] = (int) (parseOrNull.floatValue() * (getScreenWidth(view) - i3));
                    }
                } else {
                    if (StringMatcher.startsWith(str, "pw", true)) {
                        Float parseOrNull2 = FloatParser.parseOrNull(StringReplacer.replace(str, "pw", "", true));
                        if (parseOrNull2 != null) {
                            iArr[0] = (int) (parseOrNull2.floatValue() * (i - i3));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(str2)) {
                NullChecks.checkNotNullValue(str2);
                if (StringMatcher.startsWith(str2, "sh", true)) {
                    Float parseOrNull3 = FloatParser.parseOrNull(StringReplacer.replace(str2, "sh", "", true));
                    if (parseOrNull3 != null) {
                        iArr[1] = (int) (parseOrNull3.floatValue() * (getScreenHeight(view) - i4));
                    }
                } else {
                    if (StringMatcher.startsWith(str2, "ph", true)) {
                        z = true;
                    }
                    if (z) {
                        Float parseOrNull4 = FloatParser.parseOrNull(StringReplacer.replace(str2, "ph", "", true));
                        if (parseOrNull4 != null) {
                            iArr[1] = (int) (parseOrNull4.floatValue() * (i2 - i4));
                        }
                    }
                }
            }
        }
        return iArr;
    }

    public static /* synthetic */ int[] parseSizeSpec$default(View view, String str, String str2, int i, int i2, int i3, int i4, int i5, Object obj) {
        // Mask bit 0x10 defaults i3 to 0, and bit 0x20 defaults i4 to 0.
        if ((i5 & 0x10) != 0) {
            i3 = 0;
        }
        if ((i5 & 0x20) != 0) {
            i4 = 0;
        }
        return parseSizeSpec(view, str, str2, i, i2, i3, i4);
    }

    public static final float getSystemDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int getSystemDensityInt() {
        return (int) getSystemDensity();
    }

    public static final float getTextHeight(@Nullable Paint paint) {
        return paint != null ? paint.descent() - paint.ascent() : 0.0F;
    }

    public static final float measureTextWidth(@Nullable Paint paint, @Nullable String str) {
        if (TextUtils.isEmpty(str)) {
            return 0.0F;
        }
        if (paint != null) {
            return paint.measureText(str);
        }
        return 0.0F;
    }

    public static final float clampFloat(float f2, float f3, float f4) {
        if (f2 < f3) {
            return f3;
        }
        if (f2 > f4) {
            return f4;
        }
        return f2;
    }

    public static final int clampInt(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        if (i > i3) {
            return i3;
        }
        return i;
    }

    public static final int getSizeOrZero(@Nullable Collection<?> collection) {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    public static final <T> boolean areListsDifferent(@Nullable List<? extends T> list, @Nullable List<? extends T> list2) {
        // Comparing sizes first keeps every index used below within list2's range. Two null lists,
        // or a null and an empty list, count as equal.
        if (getSizeOrZero(list) != getSizeOrZero(list2)) {
            return true;
        }
        if (list != null) {
            int i = 0;
            for (T item : list) {
                int i2 = i + 1;
                // The counter turns negative only after int overflow, which is reported instead of
                // reading a wrong index.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                }
                if (!NullChecks.areEqual(item, list2 != null ? ListItems.getItemAt(list2, i) : null)) {
                    return true;
                }
                i = i2;
            }
        }
        return false;
    }

    public static final int toExactMeasureSpec(float f2) {
        return makeExactMeasureSpec((int) f2);
    }

    public static final int makeExactMeasureSpec(int i) {
        return View.MeasureSpec.makeMeasureSpec(i, 1073741824);
    }

    public static final int makeUnspecifiedMeasureSpec(int i) {
        return View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
    }

    // For a ViewGroup returns the child at the index (or null); any other view is returned as is.
    @Nullable
    public static final View getChildAtOrNull(@NotNull View view, int i) {
        NullChecks.checkNotNull(view, "<this>");
        if (view instanceof ViewGroup) {
            if (i >= 0 && i < ((ViewGroup) view).getChildCount()) {
                return ((ViewGroup) view).getChildAt(i);
            }
            return null;
        }
        return view;
    }

    @NotNull
    public static final Rect getRectRelativeTo(@NotNull View view, @Nullable View view2, @NotNull Rect rect) {
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        // With no explicit ancestor, the direct parent is used. When the parent is not a View, the
        // on-screen rectangle is returned instead.
        if (view2 == null) {
            ViewParent parent = view.getParent();
            view2 = parent instanceof View ? (View) parent : null;
        }
        if (view2 == null) {
            getVisibleRectOnScreen(view, rect);
        } else {
            // Reset is required because accumulateOffset only adds to left and top.
            rect.set(0, 0, 0, 0);
            if (!NullChecks.areEqual(view, view2)) {
                accumulateOffset(view, view2, rect);
            }
            // Width and height come from the measured size, not from the laid-out bounds.
            rect.right = rect.left + view.getMeasuredWidth();
            rect.bottom = rect.top + view.getMeasuredHeight();
        }
        return rect;
    }

    public static /* synthetic */ Rect getRectRelativeTo$default(View view, View view2, Rect rect, int i, Object obj) {
        if ((i & 1) != 0) {
            view2 = null;
        }
        if ((i & 2) != 0) {
            rect = new Rect();
        }
        return getRectRelativeTo(view, view2, rect);
    }

    /**
     * Adds left/top offsets walking up the parent chain until view2 is reached. The walk stops at
     * a parent that is not a View, so a view2 outside the chain yields the offset to the root.
     */
    public static final void accumulateOffset(View view, View view2, Rect rect) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            rect.left += view.getLeft();
            rect.top += view.getTop();
            if (!NullChecks.areEqual(parent, view2)) {
                accumulateOffset((View) parent, view2, rect);
            }
        }
    }

    @Nullable
    public static final Drawable tintDrawable(@Nullable Drawable drawable, int i) {
        if (drawable == null) {
            return drawable;
        }
        // Mutating the wrapped copy keeps the tint from changing other drawables that share the
        // same constant state.
        Drawable mutate = DrawableCompat.wrap(drawable).mutate();
        NullChecks.checkNotNullExpressionValue(mutate, "wrap(this).mutate()");
        DrawableCompat.setTint(mutate, i);
        return mutate;
    }

    public static final void tintViewDrawables(@Nullable View view, int i) {
        Drawable drawable = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            NullChecks.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
            // The array holds the left, top, right and bottom drawables, in that order. Null slots
            // stay null.
            int length = compoundDrawables.length;
            Drawable[] drawableArr = new Drawable[length];
            int i3 = 0;
            while (i3 < length) {
                int i4 = i3 + 1;
                Drawable drawable2 = compoundDrawables[i3];
                if (drawable2 != null) {
                    drawable2 = tintDrawable(drawable2, i);
                }
                drawableArr[i3] = drawable2;
                i3 = i4;
            }
            // setCompoundDrawables keeps each drawable's existing bounds rather than resetting
            // them to intrinsic size.
            textView.setCompoundDrawables(drawableArr[0], drawableArr[1], drawableArr[2], drawableArr[3]);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable drawable3 = imageView.getDrawable();
            if (drawable3 != null) {
                drawable = tintDrawable(drawable3, i);
            }
            // An ImageView with no drawable is given null again.
            imageView.setImageDrawable(drawable);
        }
    }

    @NotNull
    public static final Rect getVisibleRectOnScreen(@NotNull View view, @NotNull Rect rect) {
        Activity activity;
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        Context context = view.getContext();
        // A context that is not directly an Activity gets no horizontal offset.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        int i = 0;
        if (activity != null) {
            activity.getWindow().getDecorView().getGlobalVisibleRect(rect);
            // Only when the decor is wider than tall is the title-bar value added to the x
            // coordinate.
            if (rect.width() > rect.height()) {
                i = getWindowTitleBarHeight(activity);
            }
        }
        // Overwrites whatever the decor rectangle left in rect.
        return getLocationInScreen(view, i, 0, rect);
    }

    public static /* synthetic */ Rect getVisibleRectOnScreen$default(View view, Rect rect, int i, Object obj) {
        if ((i & 1) != 0) {
            rect = new Rect();
        }
        return getVisibleRectOnScreen(view, rect);
    }

    @NotNull
    public static final Rect getLocationInScreen(@NotNull View view, int i, int i2, @NotNull Rect rect) {
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // Adds the caller's offsets to the screen position, and size comes from the measured
        // dimensions.
        int i3 = iArr[0] + i;
        int i4 = iArr[1] + i2;
        rect.set(i3, i4, view.getMeasuredWidth() + i3, view.getMeasuredHeight() + i4);
        return rect;
    }

    public static /* synthetic */ Rect getLocationInScreen$default(View view, int i, int i2, Rect rect, int i3, Object obj) {
        if ((i3 & 4) != 0) {
            rect = new Rect();
        }
        return getLocationInScreen(view, i, i2, rect);
    }

    public static final int getWindowTitleBarHeight(@NotNull Context context) {
        NullChecks.checkNotNull(context, "context");
        int i = 0;
        // Returns 0 for any context that is not an Activity.
        if (context instanceof Activity) {
            Rect rect = new Rect();
            Rect rect2 = new Rect();
            Activity activity = (Activity) context;
            activity.getWindow().getDecorView().getGlobalVisibleRect(rect);
            activity.getWindow().findViewById(16908290).getGlobalVisibleRect(rect2);
            // When wider than tall, this is the width difference between the decor and the view
            // with this id. Otherwise it is the difference between their bottom edges.
            if (rect.width() > rect.height()) {
                i = rect.width() - rect2.width();
            } else {
                i = rect.bottom - rect2.bottom;
            }
        }
        return i;
    }

    public static final void discardValue(@NotNull Object obj) {
        NullChecks.checkNotNull(obj, "<this>");
        String.valueOf(obj);
    }

    public static final void discardValueAlt(@NotNull Object obj) {
        NullChecks.checkNotNull(obj, "<this>");
        String.valueOf(obj);
    }

    public static final void discardValueOther(@NotNull Object obj) {
        NullChecks.checkNotNull(obj, "<this>");
        String.valueOf(obj);
    }

    @NotNull
    public static final View inflate2(@NotNull ViewGroup viewGroup, @LayoutRes int i, boolean z) {
        NullChecks.checkNotNull(viewGroup, "<this>");
        // A layout id of -1 inflates nothing and returns the group itself.
        if (i == -1) {
            return viewGroup;
        }
        // Inflating with the group as parent but not attached gives the view that group's layout
        // params. It is added only when z is true, and z defaults to true.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        NullChecks.checkNotNullExpressionValue(inflate, "rootView");
        return inflate;
    }

    public static /* synthetic */ View inflate2$default(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = true;
        }
        return inflate2(viewGroup, i, z);
    }

    // Linear per-channel ARGB interpolation between two colors.
    public static final int blendColors(float f2, int i, int i2) {
        // Shifting then masking with 255 strips sign extension from the alpha byte. For example,
        // 0.5 between 0xFF000000 and 0xFFFFFFFF gives 0xFF7F7F7F, since (int)(255 * 0.5) = 127.
        float clamp = MathUtils.clamp(f2, 0.0F, 1.0F);
        int i3 = (i >> 24) & 255;
        int i4 = (i >> 16) & 255;
        int i5 = (i >> 8) & 255;
        int i6 = i & 255;
        return ((i3 + ((int) ((((i2 >> 24) & 255) - i3) * clamp))) << 24) | ((i4 + ((int) ((((i2 >> 16) & 255) - i4) * clamp))) << 16) | ((i5 + ((int) ((((i2 >> 8) & 255) - i5) * clamp))) << 8) | (i6 + ((int) (clamp * ((i2 & 255) - i6))));
    }
}
