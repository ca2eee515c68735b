/*
 * Drives a menu screen of eight tappable entries, each of which opens another screen or a
 * flashlight dialog. bindMenuItems attaches a listener to each entry, and the listener passes the
 * entry's array index to openFeature, which maps that index to what opens. Entries 1 and 7 first
 * check a runtime permission. When it is missing they show an explanation dialog, whose OK button
 * runs a PermissionUtils request and opens the screen only if access is granted. Every dialog
 * title, message, tag and check message is built by decryptString from a byte array and a key.
 */
package com.zentevan.enttrace.ui.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.service.DActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.zentevan.enttrace.R;
import com.zentevan.enttrace.ui.main.dialog.FlashLightDialog;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.valratra.im.uikit.chatlist.ChatListActivity;
import com.valratra.im.uikit.internal.picture.PictureVideoPlayActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.inapp.UmengSplashMessageActivity;
import com.xiaomi.mipush.sdk.BridgeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

/**
 * 生活助手Fragment
 */
public final class LifeAssistantFragment extends BaseFragment {
    /**
     * Holds the create() factory; the constructor taking DefaultConstructorMarker only delegates
     * to the private one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * The view later passed to onViewCreated is where bindMenuItems looks up its eight menu ids.
     */
    public LifeAssistantFragment() {
        super(R.layout.i1iiiI11111);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        // Checks the view argument before any lookup; the message text comes from decryptString.
        Preconditions.checkNotNullParameter(view, decryptString(
                new byte[]{},
                new byte[]{}
        ));
        bindMenuItems(view);
    }

    /**
     * 绑定8个功能入口的点击事件
     */
    private void bindMenuItems(View view) {
        // Array order fixes each entry's position, and openFeature switches on that position: for
        // example, index 0 opens the chat list and index 5 the flashlight dialog. An id missing
        // from the layout gives null here.
        LinearLayout[] menuItems = new LinearLayout[]{
                view.findViewById(R.id.oOoOOOoOOOOoOoOOoo),
                view.findViewById(R.id.iiI11iIi1iiI11i),
                view.findViewById(R.id.iiIiiiI11iIiii),
                view.findViewById(R.id.i1iI111i1iIiI1iI),
                view.findViewById(R.id.llLllLlll1lllLlL),
                view.findViewById(R.id.i1ii1iiIiiIiI1ii),
                view.findViewById(R.id.nnNnmnNnNmmnNmmn),
                view.findViewById(R.id.oOOoOooOooOOooOOooO)
        };

        // 遍历布局，设置点击事件
        for (int i = 0; i < Arrays.asList(menuItems).size(); i = i + 1) {
            // A fresh local is needed because the lambda can only capture an effectively final
            // value, not the loop counter.
            int index = i;
            LinearLayout item = menuItems[index];
            // Null entries are skipped, so a missing view leaves that position without a listener
            // instead of failing.
            if (item != null) {
                // The handler is static, so the fragment is passed in explicitly along with the
                // position.
                item.setOnClickListener(v -> onMenuItemClick(this, index, v));
            }
        }
    }

    /**
     * 8个按钮的点击事件处理
     */
    private static void onMenuItemClick(LifeAssistantFragment fragment, int position, View view) {
        Preconditions.checkNotNullParameter(fragment, decryptString(
                new byte[]{},
                new byte[]{}
        ));
        fragment.openFeature(position);
    }

    /**
     * 打开各功能入口
     */
    private void openFeature(int position) {
        // intent stays null only in branches that return before reaching startActivity.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(requireActivity(), ChatListActivity.class);
                break;


            // Without BODY_SENSORS, the dialog's OK button leads to
            // requestSensorsAndOpenLightMeter. With it, the screen opens at once through the
            // companion's start method rather than through an Intent.
            case 1:
                if (!PermissionUtils.isGranted(Manifest.permission.BODY_SENSORS)) {
                    showSensorPermissionDialog();
                    return;
                }
                FragmentActivity fragmentActivity = requireActivity();
                Preconditions.checkNotNullExpressionValue(fragmentActivity, decryptString(
                        new byte[]{},
                        new byte[]{}
                ));
                UmengSplashMessageActivity.Companion.start(fragmentActivity);
                return;

            case 2:
                intent = new Intent(requireContext(), MBRewardVideoActivity.class);
                break;

            case 3:
                intent = new Intent(requireContext(), PictureVideoPlayActivity.class);
                break;

            case 4:
                intent = new Intent(requireActivity(), BridgeActivity.class);
                break;

            case 5:
                showFlashLightDialog();
                return;

            case 6:
                intent = new Intent(requireActivity(), UmengNotifyClickActivity.class);
                break;

            // Same pattern as case 1 for RECORD_AUDIO. When granted, the intent falls through to
            // the shared startActivity call. Otherwise the dialog leads to
            // requestMicAndOpenDecibelMeter.
            case 7:
                if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    intent = new Intent(requireContext(), DActivity.class);
                } else {
                    showMicPermissionDialog();
                    return;
                }
                break;

            // Only positions 0 to 7 are produced by bindMenuItems; anything else does nothing.
            default:
                return;
        }

        // 启动新Activity
        startActivity(intent);
    }

    /**
     * 显示闪光灯手电筒对话框
     */
    private void showFlashLightDialog() {
        FlashLightDialog dialog = new FlashLightDialog();
        // The child fragment manager ties the dialog to this fragment; its tag comes from
        // decryptString.
        dialog.show(getChildFragmentManager(), decryptString(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * 显示D Activity权限对话框
     */
    private void showMicPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        dialog.setTitle(decryptString(
                new byte[]{},
                new byte[]{}
        ));
        dialog.setMessage(decryptString(
                new byte[]{},
                new byte[]{}
        ));
        // Cancel only dismisses. OK dismisses and then starts the microphone permission request.
        dialog.setNegativeButton(android.R.string.cancel, (dlg, which) -> cancelDialog(dlg, which));
        dialog.setPositiveButton(android.R.string.ok, (dlg, which) -> confirmMicPermission(this, dlg, which));
        dialog.create().show();
    }

    /**
     * 显示启动页权限提示弹窗
     */
    private void showSensorPermissionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        dialog.setTitle(decryptString(
                new byte[]{},
                new byte[]{}
        ));
        dialog.setMessage(decryptString(
                new byte[]{},
                new byte[]{}
        ));
        dialog.setNegativeButton(android.R.string.cancel, (dlg, which) -> dismissDialog(dlg, which));
        // Mirrors the microphone dialog, but OK leads to the BODY_SENSORS request.
        dialog.setPositiveButton(android.R.string.ok, (dlg, which) -> confirmSensorPermission(this, dlg, which));
        dialog.create().show();
    }

    /**
     * 对话框确认按钮的逻辑处理
     */
    private static void confirmSensorPermission(LifeAssistantFragment fragment, DialogInterface dlg, int which) {
        Preconditions.checkNotNullParameter(fragment, decryptString(
                new byte[]{},
                new byte[]{}
        ));
        // The dialog is closed before the permission request starts.
        dlg.dismiss();
        fragment.requestSensorsAndOpenLightMeter();
    }

    /**
     * 对话框取消按钮的逻辑处理
     */
    private static void cancelDialog(DialogInterface dlg, int which) {
        // Identical to dismissDialog; each of the two dialogs wires its own cancel handler.
        dlg.dismiss();
    }

    /**
     * 启动页提示弹窗取消按钮的逻辑处理
     */
    private static void dismissDialog(DialogInterface dlg, int which) {
        dlg.dismiss();
    }

    /**
     * 对话框确认按钮的逻辑处理 - 打开D Activity
     */
    private static void confirmMicPermission(LifeAssistantFragment fragment, DialogInterface dlg, int which) {
        Preconditions.checkNotNullParameter(fragment, decryptString(
                new byte[]{},
                new byte[]{}
        ));
        // Dismisses first, then runs the same RECORD_AUDIO request and launch as the case 7 path.
        dlg.dismiss();
        fragment.requestMicAndOpenDecibelMeter();
    }

    /**
     * 请求启动页权限
     */
    private void requestSensorsAndOpenLightMeter() {
        // onGranted repeats the case 1 launch, so the outcome matches the path where the
        // permission was already held. onDenied shows a toast.
        PermissionUtils.permission(Manifest.permission.BODY_SENSORS).callback(new PermissionUtils.SimpleCallback() {
            /**
             * 权限被授予时的回调
             */
            @Override
            public void onGranted() {
                FragmentActivity fragmentActivity = requireActivity();
                Preconditions.checkNotNullExpressionValue(fragmentActivity, decryptString(
                        new byte[]{},
                        new byte[]{}
                ));
                UmengSplashMessageActivity.Companion.start(fragmentActivity);
            }

            /**
             * 权限被拒绝的回调
             */
            @Override
            public void onDenied() {
                showToast(decryptString(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }).request();
    }

    /**
     * 显示Toast提示
     */
    private void showToast(String message) {
        // Uses the short toast duration with the fragment's current context.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求权限后打开D Activity
     */
    private void requestMicAndOpenDecibelMeter() {
        // Unlike the sensor flow, a denial here shows nothing to the user.
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).callback(new PermissionUtils.SimpleCallback() {
            /**
             * 权限被授予时的回调
             */
            @Override
            public void onGranted() {
                startActivity(new Intent(requireContext(), DActivity.class));
            }

            /**
             * 权限被拒绝的回调
             */
            @Override
            public void onDenied() {
            }
        }).request();
    }

    /**
     * 创建实例的伴生对象
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final LifeAssistantFragment create() {
            // Returns a new fragment with no arguments set; all its setup comes from the layout
            // and onViewCreated.
            return new LifeAssistantFragment();
        }
    }

    /**
     * XORs each byte of the data with the key, cycling through the key, then decodes the result as
     * UTF-8. The data array is changed in place, so the same array cannot be decoded twice.
     */
    public static String decryptString(byte[] encryptedBytes, byte[] encryptedKey) {
        byte[] encryptedDecrypted = xorBytes(encryptedBytes, encryptedKey);
        return new String(encryptedDecrypted, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The two class-name lengths cancel, so the loop runs exactly dataLen times over the data.
        for (int i = 0, j = 0; i < dataLen + LifeAssistantFragment.class.getName().length() - LifeAssistantFragment.class.getName().length(); i++) {
            // Wraps the key index: for 5 data bytes and a 2-byte key, the key indices used are 0,
            // 1, 0, 1, 0.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j = (j+1);
        }
        // Returns the same array it was given, now holding the XOR result.
        return data;
    }

}
