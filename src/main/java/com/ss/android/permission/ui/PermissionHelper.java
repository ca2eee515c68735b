/*
 * Bridges runtime permission requests through a single stored callback. requestPermissions saves
 * the caller's callback and asks the activity with request code 1. onRequestPermissionsResult
 * later reports either the first denied permission or overall success to that callback. A second
 * request made before the first result arrives replaces the earlier callback. checkPermission
 * tests the current process's pid and uid.
 */
package com.ss.android.permission.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.lib.config.PermissionListener;
import com.ss.android.download.lib.config.PermissionResultCallback;

public class PermissionHelper implements PermissionListener {
   private PermissionResultCallback pendingCallback;

   @Override
   public void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      // An empty result array or a missing callback produces no report, and the request code is
      // not compared.
      if (grantResults.length > 0 && this.pendingCallback != null) {
         for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
               // Reporting stops at the first denial: results [GRANTED, DENIED] report only
               // permissions[1], and onPermissionGranted is not called.
               this.pendingCallback.onPermissionDenied(permissions[i]);
               return;
            }
         }
         this.pendingCallback.onPermissionGranted();

      }
   }

   @Override
   public void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions, PermissionResultCallback callback) {
      this.pendingCallback = callback;
      activity.requestPermissions(permissions, 1);
   }

   @Override
   public boolean checkPermission(@Nullable Context context, @NonNull String permission) {
      boolean granted;
      // A null context or a null permission yields false.
      if (context != null && permission != null) {
         if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
         } else {
            granted = false;
         }
      } else {
         granted = false;
      }

      return granted;
   }
}
