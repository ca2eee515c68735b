package com.valratra.im.uikit.internal.utils.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the IM UI kit's RongLanguageManager, holding the receiver that ReceiverClasses names by class literal; it does nothing. */
public class RongLanguageManager {

    public static class SystemConfigurationChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
