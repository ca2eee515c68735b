/*
 * Supplies the download library's dialog and toast needs with stock Android widgets. createDialog
 * passes its parameters to buildDialog, which builds, shows and returns an AlertDialog whose
 * button and cancel events go to the listener carried in those parameters. showToast displays a
 * short system toast. No state is kept between calls.
 */
package com.ss.android.permission.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.lib.data.ToastInfo;
import com.ss.android.download.lib.config.DialogProvider;
import com.ss.android.download.lib.model.DialogParams;

public class DialogHelper implements DialogProvider {
   /**
    * Returns null for null params. Otherwise the dialog is already on screen when returned,
    * because show() ends the builder chain, so the outside-touch setting, cancel listener and icon
    * are applied after it appears.
    */
   private static Dialog buildDialog(final DialogParams params) {
      if (params == null) {
         return null;
      } else {
         AlertDialog dialog = (new AlertDialog.Builder(params.context)).setTitle(params.title).setMessage(params.message).setPositiveButton(params.positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
               // The listener is read when the button is clicked, not when the dialog is built;
               // with no listener the button only dismisses the dialog.
               if (params.listener != null) {
                  params.listener.onPositiveClick(dialogInterface);
               }

            }
         }).setNegativeButton(params.negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
               if (params.listener != null) {
                  params.listener.onNegativeClick(dialogInterface);
               }

            }
         }).show();
         // cancelable here governs only touches outside the dialog; the back key keeps the
         // dialog's default behaviour.
         dialog.setCanceledOnTouchOutside(params.cancelable);
         dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
               if (params.listener != null) {
                  params.listener.onCancel(dialogInterface);
               }

            }
         });
         Drawable icon = params.icon;
         if (icon != null) {
            dialog.setIcon(icon);
         }

         return dialog;
      }
   }

   @Override
   public void showToast(int type, @Nullable Context context, ToastInfo toastInfo, String message, Drawable icon, int duration) {
      // type, toastInfo, icon and duration are ignored, so every toast uses the short length.
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
   }

   @Override
   public Dialog createDialog(@NonNull DialogParams params) {
      return buildDialog(params);
   }
}
