/*
 * Holds a fixed list of broadcast receiver classes from several bundled libraries, built in the
 * static initializer right after GlewNative.init runs, and declares native methods that each take
 * a Context, one of them together with a receiver class. Loading this class loads each listed
 * receiver class, so each must be present at run time. The list keeps the order written.
 */
package unnamed;

import android.content.Context;

import com.hyphenate.notification.core.EMNotificationIntentReceiver;
import com.hyphenate.push.platform.vivo.EMVivoMsgReceiver;
import com.glew.bridge.GlewNative;
import com.mbridge.msdk.playercommon.exoplayer2.audio.AudioCapabilitiesReceiver;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.valratra.im.uikit.internal.core.manager.hqvoicemessage.AutoDownloadNetWorkChangeReceiver;
import com.valratra.im.uikit.internal.utils.language.RongLanguageManager;
import com.xiaomi.market.sdk.DownloadCompleteReceiver;

import io.agora.utils2.internal.ConnectionChangeBroadcastReceiver;

import java.util.Arrays;
import java.util.List;

public class ReceiverClasses {
    public static final List<Class<?>> RECEIVER_CLASSES;

    static {
        GlewNative.init(0x7f);
        // Arrays.asList returns a fixed-size list backed by an array, so adding or removing
        // entries throws UnsupportedOperationException, while set would still replace an entry in
        // place.
        RECEIVER_CLASSES = Arrays.asList(AudioCapabilitiesReceiver.HdmiAudioPlugBroadcastReceiver.class,
                DownloadCompleteReceiver.class,
                AutoDownloadNetWorkChangeReceiver.class,
                AudioCapabilitiesReceiver.class,
                RongLanguageManager.SystemConfigurationChangedReceiver.class,
                com.tencent.thumbplayer.tcmedia.core.common.TPAudioPassThroughPluginDetector.HdmiAudioPlugBroadcastReceiver.class,
                ConnectionChangeBroadcastReceiver.class,
                EMVivoMsgReceiver.class,
                EMNotificationIntentReceiver.class,
                MzPushMessageReceiver.class
        );

    }

     static public native Class<?> iiIiIiIii11iIiiIi(Context context);

     static public native void l1lL1l1l11l1l(Context context);

    static public native boolean l1lL1l1l11l1l(Context context, Class<?> receiverClass) ;

     static public native boolean mnmmmMmnmMmMnnm(Context context);
}
