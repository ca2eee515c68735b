// Stand-in for the download SDK's permission interface.
package com.ss.android.download.lib.config;

import android.app.Activity;
import android.content.Context;

public interface PermissionListener {
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback);

    boolean checkPermission(Context context, String permission);
}
