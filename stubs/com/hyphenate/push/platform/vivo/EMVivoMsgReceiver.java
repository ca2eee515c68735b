package com.hyphenate.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Hyphenate (Easemob) push SDK's EMVivoMsgReceiver: a receiver that ReceiverClasses names by class literal; it does nothing. */
public class EMVivoMsgReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
