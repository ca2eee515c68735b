package com.tencent.thumbplayer.tcmedia.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the ThumbPlayer SDK's TPAudioPassThroughPluginDetector, holding the receiver that ReceiverClasses names by class literal; it does nothing. */
public class TPAudioPassThroughPluginDetector {

    public static class HdmiAudioPlugBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
