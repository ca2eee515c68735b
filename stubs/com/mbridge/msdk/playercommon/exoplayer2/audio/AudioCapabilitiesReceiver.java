package com.mbridge.msdk.playercommon.exoplayer2.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Mintegral SDK's bundled ExoPlayer's AudioCapabilitiesReceiver: it and its nested receiver are
 * named by class literal in ReceiverClasses; neither does anything.
 */
public class AudioCapabilitiesReceiver extends BroadcastReceiver {

    public static class HdmiAudioPlugBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
