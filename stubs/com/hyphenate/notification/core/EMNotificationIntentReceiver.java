package com.hyphenate.notification.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Hyphenate (Easemob) SDK's EMNotificationIntentReceiver: a receiver that ReceiverClasses names by class literal; it does nothing. */
public class EMNotificationIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
