/*
 * Checks the flashlight dialog that a hub entry shows, using the shadow CameraManager. Two cameras
 * are registered, and only camera "0" reports a flash unit. The switch button toggles that
 * camera's torch and its own selected state. Dismissing the dialog with the torch on turns the
 * torch off and removes the dialog fragment.
 */
package com.zentevan.enttrace.life;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.Button;

import com.zentevan.enttrace.R;
import com.zentevan.enttrace.ui.main.dialog.FlashLightDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlashlightDialogTest {

    @Test
    public void theDialogTurnsTheTorchOnAndOffAndOffWhenClosed() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only the camera with id "0" is given FLASH_INFO_AVAILABLE, so the torch state is checked
        // on that id.
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", front);
        shadowOf(cameras).addCamera("0", back);

        LifeHub hub = new LifeHub().click(R.id.i1ii1iiIiiIiI1ii);
        // The click adds the dialog as a child fragment of the hub fragment, not of the activity.
        assertTrue(hub.fragment.getChildFragmentManager().getFragments().get(0) instanceof FlashLightDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button button = dialog.findViewById(R.id.life_flash_switch);

        button.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(button.isSelected());
        button.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // Switched back on before dismissing, so the last check shows that closing the dialog
        // turns the torch off.
        button.performClick();
        dialog.dismiss();
        LifeHub.idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // An empty child fragment list shows that the dismissed dialog's fragment was removed.
        assertTrue(hub.fragment.getChildFragmentManager().getFragments().isEmpty());
    }
}
