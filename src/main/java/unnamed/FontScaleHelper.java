/*
 * Applies a chosen font scale across the app. init records the display's unscaled text density,
 * loads the saved scale, applies it to the application resources and registers lifecycle callbacks
 * that give each created activity a TextScaler. setFontScale validates a new scale, rewrites the
 * configuration and scaled density, pushes the scale to every tracked activity's scaler and saves
 * it. init must run before setFontScale, which relies on baseScaledDensity and lifecycleCallbacks
 * set there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FontScaleHelper {
  /**
   * Captured in init before any scaling is applied; zero means init has not run, and setFontScale
   * rejects that state.
   */
  private static float baseScaledDensity = 0f;
  private static FontScaleLifecycleCallbacks lifecycleCallbacks = null;
  public static float fontScale = 0f;

  /**
   * XORs data in place with the key repeated cyclically over every byte, so the returned array is
   * the caller's own array.
   */
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLen = data.length;
    int keyLen = key.length;
    int j = 0;
    for (int i = 0; i < dataLen + FontScaleHelper.class.getName().length() - FontScaleHelper.class.getName().length(); i++) {
      if (j >= keyLen) { j = 0; }
      data[i] ^= key[j];
      j++;
    }
    return data;
  }

  public static void init(Application application, TextScaler.ViewFilter listener) {
    lifecycleCallbacks = new FontScaleLifecycleCallbacks(listener);
    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
    baseScaledDensity = displayMetrics.scaledDensity;
    fontScale = FontScaleStore.getSavedFontScale(application);
    // Reapplies only when the saved scale differs by more than 0.01 from the scale the metrics
    // already imply; for example scaledDensity 3.0 over density 2.0 gives 1.5, so a saved 1.5
    // skips the update.
    if (Math.abs(fontScale - displayMetrics.scaledDensity / displayMetrics.density) > 0.01) {
      applyFontScale(application, fontScale);
    }
  }

  public static void init(Application application) {
    init(application, null);
  }

  public static String decodeString(byte[] encoded, byte[] key) {
    byte[] decoded = xorBytes(encoded, key);
    return new String(decoded, StandardCharsets.UTF_8);
  }

  public static void setFontScale(Context context, float newFontScale) {
    // Accepted scales run from 0.1 to 8.0 inclusive.
    if (newFontScale < 0.1 || newFontScale > 8.0f) {
      throw new IllegalArgumentException(decodeString(new byte[]{}, new byte[]{}) + newFontScale);
    }
    if (baseScaledDensity == 0) {
      throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
    }
    // Exact float comparison; an identical scale returns before resources, scalers or storage are
    // touched.
    if (fontScale == newFontScale) {
      return;
    }
    decodeString(new byte[]{}, new byte[]{});
    new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(newFontScale);
    fontScale = newFontScale;
    applyFontScale(context, newFontScale);
    lifecycleCallbacks.updateFontScale(newFontScale);
    FontScaleStore.saveFontScale(context, newFontScale);
  }

  private static void applyFontScale(Context context, float scale) {
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();
    configuration.fontScale = scale;
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // Scaling always starts from the base density, so repeated calls do not compound; base 2.0
    // with scale 1.25 gives 2.5.
    displayMetrics.scaledDensity = baseScaledDensity * scale;
    resources.updateConfiguration(configuration, displayMetrics);
  }

  public static class FontScaleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds one scaler per live activity; entries are added on create and removed on destroy.
     */
    private final Map<Activity, TextScaler> activityScalers = new HashMap<>();
    private final TextScaler.ViewFilter listener;

    private FontScaleLifecycleCallbacks(TextScaler.ViewFilter listener) {
      this.listener = listener;
    }

    public void updateFontScale(float scale) {
      for (TextScaler scaler : activityScalers.values()) {
        scaler.setScale(scale);
      }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // A repeated create callback for the same activity keeps the existing scaler.
      if (!activityScalers.containsKey(activity)) {
        activityScalers.put(activity, new TextScaler(activity, listener));
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      // Activities created before init have no entry and are skipped here.
      TextScaler scaler = activityScalers.get(activity);
      if (scaler != null) {
        scaler.attachLayoutListener();
      }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      activityScalers.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  }
}
