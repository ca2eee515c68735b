package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zentevan.enttrace.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility to apply a global text scale while keeping layouts responsive.
 */
public final class TextScaler {
    public static final String DECODED_STRING = decodeString(new byte[]{}, new byte[]{});

    private static final ViewFilter DEFAULT_FILTER = new ViewFilter() {
        @Override
        public boolean accept(View view) {
            // Skip views that carry the opt-out id tag or a matching string tag.
            if (view.getTag(R.id.i1iIiIiIiIiiii1iI) != null) {
                return false;
            }

            return !(view.getTag() instanceof String)
                    || !((String) view.getTag()).contains(decodeString(new byte[]{}, new byte[]{}));
        }
    };

    private final float baseDensity;
    private final Activity activity;
    private final ViewFilter filter;
    public float scale = 1;
    private ViewGroup rootView;
    private Resources scaledResources;

    /**
     * Create a new scaler using the provided activity context.
     *
     * @param activity activity used to resolve base densities and preferences.
     */
    public TextScaler(Activity activity) {
        this(activity, null);
    }

    /**
     * Create a new scaler with an optional view filter that complements the default tag checks.
     *
     * @param activity activity used to resolve base densities and preferences.
     * @param filter   optional additional filter applied on top of {@link #DEFAULT_FILTER}.
     */
    public TextScaler(Activity activity, ViewFilter filter) {
        baseDensity = activity.getApplicationContext()
                .getResources()
                .getDisplayMetrics()
                .scaledDensity;
        scale = ScalePrefs.loadScale(activity);
        this.filter = filter;
        this.activity = activity;
    }

    public static String decodeString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Locate the owning {@link Activity}.
     */
    private static Activity findActivity(View view) {
        Context context = view.getContext();

        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }

        return (Activity) context;
    }

    /**
     * Retrieve the base sp size for a text view.
     *
     * @param textView the text view whose base size was recorded.
     * @return the stored size in sp units, or 0 if unset.
     */
    private static float readTextSizeTag(TextView textView) {
        Float sizeSp = (Float) textView.getTag(R.id.nmnNnnnNnnmnnNnN);
        return sizeSp == null ? 0 : sizeSp;
    }

    public static List getTextViews(TextScaler scaler) {
        return scaler.findTextViews();
    }

    /**
     * Traverse the view tree and collect text views accepted by all filters.
     */
    private static List<TextView> findTextViews(ViewGroup root, ViewFilter... filters) {
        List<TextView> textViews = new ArrayList<>();

        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            boolean accepted = true;

            for (ViewFilter filter : filters) {
                if (!filter.accept(child)) {
                    accepted = false;
                    break;
                }
            }

            if (accepted) {
                if (child instanceof ViewGroup) {
                    textViews.addAll(findTextViews((ViewGroup) child, filters));
                } else if (child instanceof TextView) {
                    textViews.add((TextView) child);
                }
            }
        }
        return textViews;
    }

    /**
     * Store the base sp size for a text view so future scaling can recalculate properly.
     *
     * @param textView the target text view.
     * @param sizeSp   the original sp size prior to scaling.
     */
    private static void storeTextSizeTag(TextView textView, float sizeSp) {
        textView.setTag(R.id.nmnNnnnNnnmnnNnN, sizeSp);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;

        for (int i = 0, j = 0; i < dataLength + TextScaler.class.getName().length() - TextScaler.class
                .getName()
                .length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    /**
     * Records the base sp size of a text view.
     *
     * @param textView the text view to update.
     * @param sizeSp   the base sp size.
     */
    public static void setBaseTextSize(TextView textView, float sizeSp) {
        storeTextSizeTag(textView, sizeSp);
    }

    /**
     * Returns the recorded base sp size of a text view.
     *
     * @param textView the text view to inspect.
     * @return the base sp size, or 0 if not yet recorded.
     */
    public static float getBaseTextSize(TextView textView) {
        return readTextSizeTag(textView);
    }

    /**
     * Apply a scale to every eligible text view under the activity content root.
     *
     * @param newScale the desired scale, between 0.1 and 8.
     */
    public void setScale(float newScale) {
        if (newScale < 0.1 || newScale > 8) {
            throw new IllegalArgumentException(decodeString(new byte[0], new byte[0])
                    + newScale);
        }

        if (this.scale == newScale) {
            return;
        }

        decodeString(new byte[0], new byte[0]);
        new StringBuilder()
                .append(decodeString(new byte[0], new byte[0]))
                .append(newScale);
        this.scale = newScale;
        attachLayoutListener();

        List<TextView> textViews = findTextViews();

        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = textViews.get(i);
            float baseSize = readTextSizeTag(textView);

            if (baseSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize);
            }
        }

        ScalePrefs.saveScale(findActivity(rootView), newScale);
    }

    /**
     * Gets the current scaled density value.
     *
     * @return the scaled density for the current configuration.
     */
    public float getScaledDensity() {
        return baseDensity * scale;
    }

    private List<TextView> findTextViews() {
        return filter != null ? findTextViews(rootView,
                DEFAULT_FILTER, filter) : findTextViews(rootView, DEFAULT_FILTER);
    }

    /**
     * Attach a listener to adjust dynamically added or modified text views.
     */
    public void attachLayoutListener() {
        if (rootView == null) {
            rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    List<TextView> textViews = getTextViews(TextScaler.this);

                    for (int i = 0; i < textViews.size(); i++) {
                        TextView textView = textViews.get(i);

                        if (getBaseTextSize(textView) <= 0) {
                            setBaseTextSize(textView,
                                    textView.getTextSize()
                                            / textView.getResources()
                                            .getDisplayMetrics()
                                            .scaledDensity);
                        }
                    }
                }
            });
        }
    }

    /**
     * Wrap the provided {@link Resources} so that configuration calls use the scaled density.
     */
    public Resources wrapResources(Resources base) {
        if (scaledResources == null) {
            scaledResources = new ScaledResources(base, base.getConfiguration());
        }
        scaledResources
                .getDisplayMetrics().scaledDensity = getScaledDensity();
        return scaledResources;
    }

    /**
     * Callback used to determine whether a view should be considered for text scaling.
     */
    public interface ViewFilter {
        /**
         * @param view candidate view to evaluate.
         * @return {@code true} when the view should be processed.
         */
        boolean accept(View view);
    }

    // ---------------------------------------------------------------------------------------------
    // Scaled resources wrapper
    // ---------------------------------------------------------------------------------------------

    public static class ScaledResources extends Resources {
        public ScaledResources(Resources base, Configuration configuration) {
            super(base.getAssets(), base.getDisplayMetrics(), configuration);
        }
    }
}
