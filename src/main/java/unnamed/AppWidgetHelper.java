/*
 * Counts how many widgets from this app's own widget providers are currently placed, and uses that
 * count to switch a component and to log an event once, but only while a feature flag is on.
 * countWidgets keeps the installed providers whose package matches the app's package, then adds up
 * the widget ids for each of them. initWidgetState acts on that total. decodeXor turns a byte
 * array into a string by XOR with a repeating key, and it overwrites the array it is given.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import com.zentevan.enttrace.init.App;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class AppWidgetHelper {
    @NotNull
    public static final AppWidgetHelper INSTANCE = new AppWidgetHelper();
    /**
     * The constructor is private, so INSTANCE is the only way to reach the instance methods.
     */
    private AppWidgetHelper() {}

    // XORs data in place with a repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int size = data.length;
        int len = key.length;
        int keyIndex = 0;

        // The two name lengths cancel, so the loop runs exactly data.length times.
        for(int index = 0; index < size + AppWidgetHelper.class.getName().length() - AppWidgetHelper.class.getName().length(); ++index) {
            if (keyIndex >= len) {
                keyIndex = 0;
            }

            data[index] ^= key[keyIndex];
            ++keyIndex;
        }

        return data;
    }

    /**
     * The caller's data array is changed in place before the result is decoded as UTF-8.
     */
    public static String decodeXor(byte[] data, byte[] key) {
        byte[] mask = xorBytes(data, key);
        return new String(mask, StandardCharsets.UTF_8);
    }

    /**
     * Returns the number of placed widget instances, not the number of providers; a null provider
     * list gives 0.
     */
    private final int countWidgets(Context context) {
        AppWidgetManager manger = AppWidgetManager.getInstance(context);
        List providers = manger.getInstalledProviders();
        Iterable providerIterable;
        Collection ownProviders;

        if (providers != null) {
            providerIterable = (Iterable)providers;

            ownProviders = new ArrayList();
            Iterator providerIterator = providerIterable.iterator();

            while(providerIterator.hasNext()) {
                Object element;

                element = providerIterator.next();

                AppWidgetProviderInfo it = (AppWidgetProviderInfo)element;
                if (Preconditions.areEqual(it.provider.getPackageName(), context.getPackageName())) {
                    ownProviders.add(element);
                }
            }
        } else {
            ownProviders = null;
        }

        int totalWidget = 0;
        if (ownProviders != null) {
            Iterator ownIterator = ownProviders.iterator();

            while(ownIterator.hasNext()) {
                AppWidgetProviderInfo it = (AppWidgetProviderInfo)ownIterator.next();
                // The ComponentName is rebuilt from this app's context and the provider's class
                // name, so ids are looked up per provider class.
                ComponentName cn = new ComponentName(context, it.provider.getClassName());
                int[] widgetIds = manger.getAppWidgetIds(cn);
                totalWidget += widgetIds.length;
            }
        }

        return totalWidget;
    }

    /**
     * Does nothing when the flag is off. For example, 2 widgets run both branches, 0 widgets run
     * only the switch, and 3 or more run only the logging check.
     */
    public final void initWidgetState(@NotNull Context context) {
        Preconditions.checkNotNullParameter(context, AppWidgetHelper.decodeXor(new byte[]{}, new byte[]{}));
        if (FeatureFlags.isEnabled()) {
            int totalWidget = countWidgets(context);
            if (totalWidget < 3) {
                // Uses the application context from App rather than the context passed in.
                ComponentSwitcher.switchComponent(App.Companion.getContext());
            }

            if (totalWidget >= 1) {
                // The event is logged only while the stored boolean is false, and the boolean is
                // then set to true, so the event is logged once until that preference is cleared.
                if (!AppPrefs.getInstance().getBoolean(decodeXor(new byte[]{}, new byte[]{}), false)) {
                    EventLogger.logEvent(decodeXor(new byte[]{}, new byte[]{}));
                    AppPrefs.getInstance().putBoolean(decodeXor(new byte[]{}, new byte[]{}), true);
                }
            }
        }

    }
}
