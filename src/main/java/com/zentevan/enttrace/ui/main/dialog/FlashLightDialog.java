/*
 * Shows one button that switches the torch of the first camera with a flash on and off through
 * CameraManager. onCreateView finds that camera and disables the button when there is none. Each
 * tap asks setTorch for the opposite of torchOn, and setTorch then redraws the button through
 * updateButton. onDestroyView switches a lit torch off before the view goes away.
 */
package com.zentevan.enttrace.ui.main.dialog;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.zentevan.enttrace.R;

/**
 * 手电筒对话框：按钮开关带闪光灯的摄像头的手电筒，关闭对话框时熄灭
 */
public final class FlashLightDialog extends DialogFragment {
    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Changed only after setTorchMode succeeds, so it matches the torch state as set by this
     * dialog.
     */
    private boolean torchOn;
    private Button switchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.life_dialog_flashlight, container, false);
        cameraManager = requireContext().getSystemService(CameraManager.class);
        cameraId = findFlashCamera();
        switchButton = view.findViewById(R.id.life_flash_switch);
        // With no flash camera the button cannot be tapped, so a click never calls setTorch with a
        // null id.
        switchButton.setEnabled(cameraId != null);
        switchButton.setOnClickListener(v -> setTorch(!torchOn));
        updateButton();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Switched off here so the torch does not stay lit after the dialog's view is gone.
        if (torchOn) {
            setTorch(false);
        }
        super.onDestroyView();
    }

    /** 第一个带闪光灯的摄像头，没有则为 null */
    private String findFlashCamera() {
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // A missing value counts as no flash.
                if (Boolean.TRUE.equals(flash)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void setTorch(boolean on) {
        try {
            cameraManager.setTorchMode(cameraId, on);
            torchOn = on;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        updateButton();
    }

    private void updateButton() {
        switchButton.setText(torchOn ? R.string.life_flash_off : R.string.life_flash_on);
        switchButton.setSelected(torchOn);
    }
}
