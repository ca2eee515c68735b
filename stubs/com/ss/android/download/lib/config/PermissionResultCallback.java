// Stand-in for the download SDK's permission result callback.
package com.ss.android.download.lib.config;

public interface PermissionResultCallback {
    void onPermissionGranted();

    void onPermissionDenied(String permission);
}
