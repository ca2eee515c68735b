package com.valratra.im.uikit.internal.core.manager.hqvoicemessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the IM UI kit's AutoDownloadNetWorkChangeReceiver: a receiver that ReceiverClasses names by class literal; it does nothing. */
public class AutoDownloadNetWorkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
