/*
 * Static helpers for Android views, paints, colors, bit flags and lists, each checking its
 * receiver for null first. Geometry helpers fill a Rect supplied by the caller and return that
 * same Rect, so one instance can be reused across calls. The $default variants fill in omitted
 * arguments chosen by a bit mask and then delegate. getRectRelativeTo falls back to
 * getVisibleRectOnScreen when no ancestor can be found. That method uses getWindowTitleBarHeight
 * and getLocationInScreen in turn. Sizes come from measured dimensions, so results mean something
 * only after the view has been measured.
 */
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
    public static final int getInnerHeight(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        // Measured height minus vertical padding; this is zero before measuring and turns negative
        // when the padding exceeds the measured height.
        return view.getMeasuredHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    public static final int getInnerWidth(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public static final int getScreenWidth(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        // Reads the display metrics through the view's context, so the result is the display size
        // and not the view's own size.
        return view.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        return view.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getDensityInt(@NotNull View view) {
        NullChecks.checkNotNull(view, "<this>");
        // The cast truncates, so a density of 2.75 yields 2.
        return (int) view.getContext().getResources().getDisplayMetrics().density;
    }

    // True when both values are non-zero, share a sign and every bit of flags is set in value.
    public static final boolean containsFlags(int value, int flags) {
        // Example: value 0b0110 with flags 0b0010 gives true, while value -1 with flags 1 gives
        // false even though the bit is set, because the signs differ.
        return value != 0 && flags != 0 && ((value == 0 && flags == 0) || ((value > 0 && flags > 0) || (value < 0 && flags < 0)) && (value & flags) == flags);
    }

    public static final int clearFlags(int value, int flags) {
        // Example: value 0b1011 with flags 0b0011 gives 0b1000.
        return (~flags) & value;
    }

    public static final boolean isZero(int value) {
        return value == 0;
    }

    public static final boolean isOne(int value) {
        return value == 1;
    }

    // Parses "sw"/"pw" (screen/parent width) and "sh"/"ph" (screen/parent height) fractions; -1 where absent.
    @NotNull
    public static final int[] parseSizeSpec(@NotNull View view, @Nullable String widthSpec, @Nullable String heightSpec, int parentWidth, int parentHeight, int horizontalInset, int verticalInset) {
        NullChecks.checkNotNull(view, "<this>");
        // Index 0 holds the width and index 1 the height; each axis is parsed independently, so
        // one can be set while the other stays -1.
        int[] size = {-1, -1};
        // An axis stays -1 when its string is empty, has neither prefix, or its remainder does not
        // parse. For example, "sw0.5" with a screen width of 1080 and horizontalInset = 40 gives (int)(0.5 *
        // 1040) = 520.
        if (!TextUtils.isEmpty(widthSpec) || !TextUtils.isEmpty(heightSpec)) {
            boolean isParentHeight = false;
            if (!TextUtils.isEmpty(widthSpec)) {
                NullChecks.checkNotNullValue(widthSpec);
                if (StringMatcher.startsWith(widthSpec, "sw", true)) {
                    Float screenFraction = FloatParser.parseOrNull(StringReplacer.replace(widthSpec, "sw", "", true));
                    if (screenFraction != null) {
                        // Screen prefixes take the display size from getScreenWidth and ignore
                        // parentWidth; the float-to-int cast truncates toward zero.
                        size[0] = (int) (screenFraction.floatValue() * (getScreenWidth(view) - horizontalInset));
                    }
                } else {
                    if (StringMatcher.startsWith(widthSpec, "pw", true)) {
                        Float parentFraction = FloatParser.parseOrNull(StringReplacer.replace(widthSpec, "pw", "", true));
                        if (parentFraction != null) {
                            size[0] = (int) (parentFraction.floatValue() * (parentWidth - horizontalInset));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(heightSpec)) {
                NullChecks.checkNotNullValue(heightSpec);
                if (StringMatcher.startsWith(heightSpec, "sh", true)) {
                    Float screenFraction = FloatParser.parseOrNull(StringReplacer.replace(heightSpec, "sh", "", true));
                    if (screenFraction != null) {
                        size[1] = (int) (screenFraction.floatValue() * (getScreenHeight(view) - verticalInset));
                    }
                } else {
                    if (StringMatcher.startsWith(heightSpec, "ph", true)) {
                        // The flag gates the parent-height branch, so a height string with neither
                        // prefix leaves size[1] at -1.
                        isParentHeight = true;
                    }
                    if (isParentHeight) {
                        Float parentFraction = FloatParser.parseOrNull(StringReplacer.replace(heightSpec, "ph", "", true));
                        if (parentFraction != null) {
                            // Example: "ph0.25" with parentHeight 800 and verticalInset 0 gives
                            // (int)(0.25 * 800) = 200.
                            size[1] = (int) (parentFraction.floatValue() * (parentHeight - verticalInset));
                        }
                    }
                }
            }
        }
        return size;
    }

    public static /* synthetic */ int[] parseSizeSpec$default(View view, String widthSpec, String heightSpec, int parentWidth, int parentHeight, int horizontalInset, int verticalInset, int mask, Object marker) {
        // Mask bit 0x10 defaults horizontalInset to 0, and bit 0x20 defaults verticalInset to 0.
        if ((mask & 0x10) != 0) {
            horizontalInset = 0;
        }
        if ((mask & 0x20) != 0) {
            verticalInset = 0;
        }
        return parseSizeSpec(view, widthSpec, heightSpec, parentWidth, parentHeight, horizontalInset, verticalInset);
    }

    public static final float getSystemDensity() {
        // Uses the system resources instead of a view's context, so no View is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static final int getSystemDensityInt() {
        return (int) getSystemDensity();
    }

    public static final float getTextHeight(@Nullable Paint paint) {
        // Ascent is negative, so the difference adds both parts: an ascent of -28 and a descent of
        // 7 give 35. A null paint gives 0.
        return paint != null ? paint.descent() - paint.ascent() : 0.0F;
    }

    public static final float measureTextWidth(@Nullable Paint paint, @Nullable String text) {
        // Null or empty text returns 0 before the paint is touched, and a null paint also yields
        // 0.
        if (TextUtils.isEmpty(text)) {
            return 0.0F;
        }
        if (paint != null) {
            return paint.measureText(text);
        }
        return 0.0F;
    }

    public static final float clampFloat(float value, float min, float max) {
        // min is tested first, so if min exceeds max, a value below min returns min.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static final int clampInt(int value, int min, int max) {
        // Same order as clampFloat: the lower bound is checked before the upper one.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static final int getSizeOrZero(@Nullable Collection<?> collection) {
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }

    public static final <T> boolean areListsDifferent(@Nullable List<? extends T> list, @Nullable List<? extends T> other) {
        // Comparing sizes first keeps every index used below within other's range. Two null lists,
        // or a null and an empty list, count as equal.
        if (getSizeOrZero(list) != getSizeOrZero(other)) {
            return true;
        }
        if (list != null) {
            // i tracks the position in list so that the item at the same index in other can be
            // fetched.
            int i = 0;
            for (T item : list) {
                int nextIndex = i + 1;
                // The counter would only go negative after an int overflow, which this guard
                // reports.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                }
                // If list is non-empty and the sizes matched, other cannot be null here; the null
                // branch covers only the case where the loop body never runs.
                if (!NullChecks.areEqual(item, other != null ? ListItems.getItemAt(other, i) : null)) {
                    return true;
                }
                i = nextIndex;
            }
        }
        return false;
    }

    public static final int toExactMeasureSpec(float size) {
        // The float is truncated, so 12.9 becomes a size of 12.
        return makeExactMeasureSpec((int) size);
    }

    public static final int makeExactMeasureSpec(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, 1073741824);
    }

    public static final int makeUnspecifiedMeasureSpec(int size) {
        // The size is carried along, but with UNSPECIFIED the parent places no limit on the child.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED);
    }

    // For a ViewGroup returns the child at the index (or null); any other view is returned as is.
    @Nullable
    public static final View getChildAtOrNull(@NotNull View view, int index) {
        NullChecks.checkNotNull(view, "<this>");
        if (view instanceof ViewGroup) {
            // Any index outside 0 to childCount - 1 yields null instead of throwing.
            if (index >= 0 && index < ((ViewGroup) view).getChildCount()) {
                return ((ViewGroup) view).getChildAt(index);
            }
            return null;
        }
        return view;
    }

    @NotNull
    public static final Rect getRectRelativeTo(@NotNull View view, @Nullable View ancestor, @NotNull Rect rect) {
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        // With no ancestor given, the direct parent is used; a detached view or one whose parent
        // is not a View falls through to screen coordinates.
        if (ancestor == null) {
            ViewParent parent = view.getParent();
            ancestor = parent instanceof View ? (View) parent : null;
        }
        if (ancestor == null) {
            getVisibleRectOnScreen(view, rect);
        } else {
            // The rect is zeroed before offsets are added, so any earlier contents are discarded.
            // When view is the ancestor, the result sits at 0,0 with the view's measured size.
            rect.set(0, 0, 0, 0);
            if (!NullChecks.areEqual(view, ancestor)) {
                accumulateOffset(view, ancestor, rect);
            }
            rect.right = rect.left + view.getMeasuredWidth();
            rect.bottom = rect.top + view.getMeasuredHeight();
        }
        return rect;
    }

    public static /* synthetic */ Rect getRectRelativeTo$default(View view, View ancestor, Rect rect, int mask, Object marker) {
        // Bit 0x1 drops the ancestor so the parent is used, and bit 0x2 supplies a fresh Rect.
        if ((mask & 1) != 0) {
            ancestor = null;
        }
        if ((mask & 2) != 0) {
            rect = new Rect();
        }
        return getRectRelativeTo(view, ancestor, rect);
    }

    /**
     * Adds left/top offsets walking up the parent chain until ancestor is reached. The walk stops at
     * a parent that is not a View, so an ancestor outside the chain yields the offset to the root.
     */
    public static final void accumulateOffset(View view, View ancestor, Rect rect) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // The view's own left and top are relative to its parent, so they are added before
            // climbing. Example: a view at left 10 inside a parent at left 30 whose parent is the
            // ancestor ends with rect.left = 40.
            rect.left += view.getLeft();
            rect.top += view.getTop();
            if (!NullChecks.areEqual(parent, ancestor)) {
                accumulateOffset((View) parent, ancestor, rect);
            }
        }
    }

    @Nullable
    public static final Drawable tintDrawable(@Nullable Drawable drawable, int color) {
        if (drawable == null) {
            return drawable;
        }
        // mutate gives the wrapped drawable its own state, so the tint should not spread to other
        // drawables sharing the original state. The wrapper is returned, and callers must set it
        // back on the view.
        Drawable tinted = DrawableCompat.wrap(drawable).mutate();
        NullChecks.checkNotNullExpressionValue(tinted, "wrap(this).mutate()");
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    public static final void tintViewDrawables(@Nullable View view, int color) {
        Drawable drawable = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The array holds the four compound drawable slots: left, top, right and bottom.
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            NullChecks.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
            int length = compoundDrawables.length;
            Drawable[] tintedDrawables = new Drawable[length];
            int index = 0;
            while (index < length) {
                int nextIndex = index + 1;
                Drawable compoundDrawable = compoundDrawables[index];
                // Empty slots stay null so that setCompoundDrawables leaves them empty.
                if (compoundDrawable != null) {
                    compoundDrawable = tintDrawable(compoundDrawable, color);
                }
                tintedDrawables[index] = compoundDrawable;
                index = nextIndex;
            }
            textView.setCompoundDrawables(tintedDrawables[0], tintedDrawables[1], tintedDrawables[2], tintedDrawables[3]);
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable != null) {
                drawable = tintDrawable(imageDrawable, color);
            }
            // A null image stays null, because drawable keeps its initial null value. Views that
            // are neither TextView nor ImageView are left untouched.
            imageView.setImageDrawable(drawable);
        }
    }

    @NotNull
    public static final Rect getVisibleRectOnScreen(@NotNull View view, @NotNull Rect rect) {
        Activity activity;
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        Context context = view.getContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        int offsetX = 0;
        if (activity != null) {
            // The decor rect is written into rect only to compare width with height;
            // getLocationInScreen then overwrites rect.
            activity.getWindow().getDecorView().getGlobalVisibleRect(rect);
            if (rect.width() > rect.height()) {
                // When the decor is wider than tall, the title bar height is added as an x offset.
                // A context that is not an Activity gives no offset.
                offsetX = getWindowTitleBarHeight(activity);
            }
        }
        return getLocationInScreen(view, offsetX, 0, rect);
    }

    public static /* synthetic */ Rect getVisibleRectOnScreen$default(View view, Rect rect, int mask, Object marker) {
        // Bit 0x1 supplies a new Rect when the caller omits one.
        if ((mask & 1) != 0) {
            rect = new Rect();
        }
        return getVisibleRectOnScreen(view, rect);
    }

    @NotNull
    public static final Rect getLocationInScreen(@NotNull View view, int offsetX, int offsetY, @NotNull Rect rect) {
        NullChecks.checkNotNull(view, "<this>");
        NullChecks.checkNotNull(rect, "result");
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0] + offsetX;
        int top = location[1] + offsetY;
        // Example: a screen location of (100, 200), offsets of 0 and a measured size of 50x40 give
        // the rect (100, 200, 150, 240).
        rect.set(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
        return rect;
    }

    public static /* synthetic */ Rect getLocationInScreen$default(View view, int offsetX, int offsetY, Rect rect, int mask, Object marker) {
        // Bit 0x4 supplies a new Rect; the offsets are always taken from the caller.
        if ((mask & 4) != 0) {
            rect = new Rect();
        }
        return getLocationInScreen(view, offsetX, offsetY, rect);
    }

    public static final int getWindowTitleBarHeight(@NotNull Context context) {
        NullChecks.checkNotNull(context, "context");
        int height = 0;
        if (context instanceof Activity) {
            Rect rect = new Rect();
            Rect contentRect = new Rect();
            Activity activity = (Activity) context;
            activity.getWindow().getDecorView().getGlobalVisibleRect(rect);
            activity.getWindow().findViewById(16908290).getGlobalVisibleRect(contentRect);
            // Wider than tall: the gap is the width difference, so a decor 2340 wide with a
            // content view 2214 wide gives 126. Otherwise the bottom edges are compared, so
            // bottoms of 2340 and 2214 also give 126. A context that is not an Activity gives 0.
            if (rect.width() > rect.height()) {
                height = rect.width() - contentRect.width();
            } else {
                height = rect.bottom - contentRect.bottom;
            }
        }
        return height;
    }

    public static final void discardValue(@NotNull Object value) {
        NullChecks.checkNotNull(value, "<this>");
        // The string is built and then discarded, so the only effects are the null check and
        // whatever the object's toString does.
        String.valueOf(value);
    }

    public static final void discardValueAlt(@NotNull Object value) {
        // Same behavior as discardValue.
        NullChecks.checkNotNull(value, "<this>");
        String.valueOf(value);
    }

    public static final void discardValueOther(@NotNull Object value) {
        // Same behavior as discardValue.
        NullChecks.checkNotNull(value, "<this>");
        String.valueOf(value);
    }

    @NotNull
    public static final View inflate2(@NotNull ViewGroup viewGroup, @LayoutRes int layoutId, boolean attach) {
        NullChecks.checkNotNull(viewGroup, "<this>");
        // A layout id of -1 skips inflation and returns the group itself, so the caller gets back
        // a view it did not create.
        if (layoutId == -1) {
            return viewGroup;
        }
        // Inflating with the group as parent but not attached gives the view that group's layout
        // params. It is added only when attach is true, and attach defaults to true.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        if (attach) {
            viewGroup.addView(inflate);
        }
        NullChecks.checkNotNullExpressionValue(inflate, "rootView");
        // The inflated root is returned whether or not it was attached.
        return inflate;
    }

    public static /* synthetic */ View inflate2$default(ViewGroup viewGroup, int layoutId, boolean attach, int mask, Object marker) {
        // Bit 0x2 defaults attach to true.
        if ((mask & 2) != 0) {
            attach = true;
        }
        return inflate2(viewGroup, layoutId, attach);
    }

    // Linear per-channel ARGB interpolation between two colors.
    public static final int blendColors(float fraction, int startColor, int endColor) {
        // Fractions outside 0 to 1 are pinned, so the result never goes past either endpoint
        // color.
        float clamp = MathUtils.clamp(fraction, 0.0F, 1.0F);
        // The & 255 mask removes the sign bits that the arithmetic shift copies in for colors with
        // a high alpha.
        int startAlpha = (startColor >> 24) & 255;
        int startRed = (startColor >> 16) & 255;
        int startGreen = (startColor >> 8) & 255;
        int startBlue = startColor & 255;
        // Each channel is start + (end - start) * t, truncated. Example: t = 0.5 from 0xFF000000
        // to 0xFFFFFFFF keeps alpha at 0xFF and sets each color channel to (int)(255 * 0.5) = 127,
        // giving 0xFF7F7F7F.
        return ((startAlpha + ((int) ((((endColor >> 24) & 255) - startAlpha) * clamp))) << 24) | ((startRed + ((int) ((((endColor >> 16) & 255) - startRed) * clamp))) << 16) | ((startGreen + ((int) ((((endColor >> 8) & 255) - startGreen) * clamp))) << 8) | (startBlue + ((int) (clamp * ((endColor & 255) - startBlue))));
    }
}
