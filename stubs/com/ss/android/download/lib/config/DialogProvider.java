// Stand-in for the download SDK's dialog and toast provider interface.
package com.ss.android.download.lib.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.lib.data.ToastInfo;
import com.ss.android.download.lib.model.DialogParams;

public interface DialogProvider {
    void showToast(int type, Context context, ToastInfo toastInfo, String message, Drawable icon, int duration);

    Dialog createDialog(DialogParams params);
}
