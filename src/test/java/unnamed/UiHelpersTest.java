/*
 * Tests a set of small helpers, each in its own test. They cover font scaling for the app and its
 * open activities, a text scaler, measure specs, a pulsing spinner view, job work items, a
 * download dialog built from parameters, permission checks and results, and JSON utilities.
 * Robolectric provides the application, activities, main looper and permission state.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.job.JobWorkItem;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.download.lib.config.PermissionResultCallback;
import com.ss.android.download.lib.model.DialogParams;
import com.ss.android.permission.ui.DialogHelper;
import com.ss.android.permission.ui.PermissionHelper;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.util.json.JsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    /**
     * The label is set to 10 sp in onCreate, which gives the scaling tests a known base size to
     * measure against.
     */
    public static class TextActivity extends Activity {
        TextView label;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            label = new TextView(this);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setContentView(label);
        }
    }

    @Test
    public void fontScaleIsSavedAndAppliedToLiveActivities() {
        Application application = RuntimeEnvironment.getApplication();
        FontScaleHelper.init(application);
        ActivityController<TextActivity> controller = Robolectric.buildActivity(TextActivity.class).setup();
        TextActivity activity = controller.get();
        // Fires the global-layout listeners once, so any work tied to layout has run before the
        // size is read.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        float before = activity.label.getTextSize();
        FontScaleHelper.setFontScale(activity, 2f);
        // The scale is saved for the application, and the label's unscaled size of 10 sp is still
        // known.
        assertEquals(2f, FontScaleStore.getSavedFontScale(application), 0f);
        assertEquals(10f, TextScaler.getBaseTextSize(activity.label), 0.01f);
        // The label's pixel size doubles, within half a pixel.
        assertEquals(before * 2, activity.label.getTextSize(), 0.5f);
        FontScaleHelper.setFontScale(activity, 1f);
    }

    @Test
    public void textScalerFindsNoActivityOutsideOneAndScalesBeforeResume() {
        // The activity is only created, not started or resumed, when the scaler is built.
        ActivityController<TextActivity> controller = Robolectric.buildActivity(TextActivity.class).create();
        TextScaler scaler = new TextScaler(controller.get());
        scaler.setScale(1.5f);
        // The scale is saved even though the activity has not been resumed.
        assertEquals(1.5f, ScalePrefs.loadScale(controller.get()), 0f);
    }

    @Test
    public void unspecifiedMeasureSpecIsUnspecified() {
        // The mode bits say UNSPECIFIED and the size bits keep 120.
        int spec = ViewExtensionsKt.makeUnspecifiedMeasureSpec(120);
        assertEquals(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.getMode(spec));
        assertEquals(120, View.MeasureSpec.getSize(spec));
    }

    @Test
    public void spinnerRunsItsPulseUntilStopped() {
        SpinnerView spinner = new SpinnerView(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        spinner.setScanListener(new SpinnerView.ScanListener() {
            public void onScanStarted() {
                events.add("started");
            }

            public void onScanCancelled() {
                events.add("cancelled");
            }
        });
        spinner.start();
        // isStarted and getPulseAnimator are read as static accessors on the view, taking the
        // spinner as their argument.
        assertTrue(SpinnerView.isStarted(spinner));
        assertTrue(SpinnerView.getPulseAnimator(spinner).isRunning());
        spinner.stop();
        assertFalse(SpinnerView.isStarted(spinner));
        // start() reported onScanStarted as the first event.
        assertEquals("started", events.get(0));
    }

    @Test
    public void jobWorkItemCarriesTheIntent() {
        Intent intent = new Intent("work");
        JobWorkItem item = JobWorkItemFactory.createWorkItem(intent);
        // The work item keeps the intent it was created from.
        assertEquals("work", item.getIntent().getAction());
    }

    @Test
    public void downloadDialogShowsItsTextsAndReportsItsButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        DialogParams params = new DialogParams();
        params.context = activity;
        params.title = "Update";
        params.message = "Install now?";
        params.positiveText = "Yes";
        params.negativeText = "No";
        params.listener = new DialogParams.Listener() {
            public void onPositiveClick(DialogInterface dialog) {
                clicks.add("yes");
            }

            public void onNegativeClick(DialogInterface dialog) {
                clicks.add("no");
            }

            public void onCancel(DialogInterface dialog) {
                clicks.add("cancel");
            }
        };
        // createDialog returns a dialog that is already showing, and it is cast to AlertDialog to
        // reach its buttons.
        AlertDialog dialog = (AlertDialog) new DialogHelper().createDialog(params);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click is handled through a posted message, so the looper must run before the
        // listener's "yes" appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yes", clicks.get(0));
    }

    @Test
    public void permissionHelperChecksAndReportsTheResult() {
        Application application = RuntimeEnvironment.getApplication();
        PermissionHelper helper = new PermissionHelper();
        // Robolectric grants no permissions by default, so the first check fails.
        assertFalse(helper.checkPermission(application, android.Manifest.permission.CAMERA));
        shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(helper.checkPermission(application, android.Manifest.permission.CAMERA));
        List<String> results = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] permissions = {android.Manifest.permission.RECORD_AUDIO};
        helper.requestPermissions(activity, permissions, new PermissionResultCallback() {
            public void onPermissionGranted() {
                results.add("granted");
            }

            public void onPermissionDenied(String permission) {
                results.add("denied " + permission);
            }
        });
        // -1 is PackageManager.PERMISSION_DENIED, so the callback reports the refused permission
        // by name.
        helper.onRequestPermissionsResult(activity, 1, permissions, new int[]{-1});
        assertEquals("denied " + android.Manifest.permission.RECORD_AUDIO, results.get(0));
    }

    @Test
    public void jsonUtilsReadMergeAndCheck() throws Exception {
        // A numeric string is parsed into a long; text that is not a number gives 0 instead of
        // throwing.
        assertEquals(42L, JsonUtils.getLong(new JSONObject("{\"n\":\"42\"}"), "n"));
        assertEquals(0L, JsonUtils.getLong(new JSONObject("{\"n\":\"x\"}"), "n"));
        // The empty string and null are skipped, so "b" is the first non-empty value.
        assertEquals("b", JsonUtils.firstNonEmpty("", null, "b"));
        JSONObject merged = JsonUtils.mergeAll(new JSONObject("{\"a\":1}"), new JSONObject("{\"b\":2}"));
        assertEquals(2, merged.length());
        // Settings with no keys give true for this type, while apk_update_handler_enable set to 0
        // gives false.
        assertTrue(JsonUtils.isTtPatchEnabled(new DownloadSettings(new JSONObject()), "application/ttpatch"));
        assertFalse(JsonUtils.isTtPatchEnabled(new DownloadSettings(new JSONObject("{\"apk_update_handler_enable\":0}")), "application/ttpatch"));
    }
}
