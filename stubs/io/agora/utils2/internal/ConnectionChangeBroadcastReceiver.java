package io.agora.utils2.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the Agora SDK's ConnectionChangeBroadcastReceiver: a receiver that ReceiverClasses names by class literal; it does nothing. */
public class ConnectionChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
