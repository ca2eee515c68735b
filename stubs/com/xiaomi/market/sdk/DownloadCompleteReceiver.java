package com.xiaomi.market.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Xiaomi market SDK's DownloadCompleteReceiver: a receiver that ReceiverClasses names by class literal; it does nothing. */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
