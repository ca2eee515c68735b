/*
 * Enables every installed app widget provider that belongs to this app's own package.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.pm.PackageManager;

// Turns on this app's widget providers, so that more widgets can be placed.
public final class ComponentSwitcher {
    private ComponentSwitcher() {
    }

    public static void switchComponent(Context context) {
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            // Providers from other apps are skipped, so only this package's components change.
            if (info.provider.getPackageName().equals(context.getPackageName())) {
                // DONT_KILL_APP keeps the app's running process alive while the component state
                // changes.
                context.getPackageManager().setComponentEnabledSetting(info.provider,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }
}
