// Stand-in for the download SDK's toast description; the app's code passes it on without reading it.
package com.ss.android.download.lib.data;

public class ToastInfo {
}
