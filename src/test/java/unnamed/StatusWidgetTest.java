/*
 * Tests two UI pieces. The first is a status view whose flash button switches between a positive
 * look and a negative look. The second is the widget helper, which reads a feature flag and this
 * app's bound widgets, then turns widget provider components on and logs a one-time event through
 * a preference flag. Robolectric's shadow app-widget manager and package manager stand in for the
 * system's widget state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.views.FlashButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class StatusWidgetTest {

    /**
     * on sets both whether the button is clickable and whether it is flashing; the text and
     * background colours must match the given resources.
     */
    private static void assertState(StatusView view, boolean on, int text, int background) {
        FlashButton button = view.getFlashButton();
        assertEquals(on, button.isClickable());
        assertEquals(on, FlashButton.isRunning(button));
        assertEquals(view.getContext().getColor(text), button.getCurrentTextColor());
        assertEquals(view.getContext().getColor(background), ((ColorDrawable) button.getBackground()).getColor());
    }

    @Test
    public void statusViewSwitchesBetweenItsPositiveAndNegativeLook() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusView view = new StatusView(activity);
        activity.setContentView(view);
        // A new view starts in the negative look.
        assertState(view, false, R.color.nmmnNnmnnmnnNnN, R.color.oOooooOooOOoOOoOoOo);
        view.setPositive(true);
        assertState(view, true, R.color.nnNnNnmnmmnmnn, R.color.llLlLlL1l11111);
        view.setPositive(false);
        assertState(view, false, R.color.nmmnNnmnnmnnNnN, R.color.oOooooOooOOoOOoOoOo);
    }

    @Test
    public void widgetHelperCountsThisAppsWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean("", false); // the once-only event flag: its key is hidden (blank)
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // The provider component is built from the app's package and the ClockWidget class name;
        // the enabled state of this component is what the assertions read.
        info.provider = new ComponentName(app, "unnamed.ClockWidget");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(info);
        PackageManager packages = app.getPackageManager();

        AppWidgetHelper.INSTANCE.initWidgetState(app); // the feature is off: nothing happens
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, packages.getComponentEnabledSetting(info.provider));

        prefs.putBoolean(FeatureFlags.KEY_WIDGET_FEATURE, true);
        // Widget id 1 is bound to the provider, so the helper now sees one widget.
        widgets.addBoundWidget(1, info);
        AppWidgetHelper.INSTANCE.initWidgetState(app); // one widget: providers switched on, the event logged once
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(info.provider));
        assertTrue(prefs.getBoolean("", false));

        // Resets the component to its default state, so the next assertion shows whether the third
        // call switches it on again.
        packages.setComponentEnabledSetting(info.provider, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, 0);
        widgets.addBoundWidget(2, info);
        widgets.addBoundWidget(3, info);
        AppWidgetHelper.INSTANCE.initWidgetState(app); // three widgets: enough, no switch
        // One bound widget led to the provider being enabled, three did not; the tests show no
        // other counts.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, packages.getComponentEnabledSetting(info.provider));
    }
}
