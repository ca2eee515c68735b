/*
 * Receives angle-change callbacks from the activity's protractor view and writes each angle, cut
 * to a whole number, into the activity's status label. The generic invoke unboxes its Number
 * argument and forwards it to the float overload. It also carries the same pair of XOR string
 * helpers as the activity.
 */
package com.valratra.im.uikit.internal.picture;

import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import unnamed.Preconditions;
import kotlin.Unit;

final class PictureVideoPlayActivity$setupListeners$4 extends Lambda implements Function1 {
    public final PictureVideoPlayActivity activity;

    public PictureVideoPlayActivity$setupListeners$4(PictureVideoPlayActivity pictureVideoPlayActivity) {
        super(1);
        this.activity = pictureVideoPlayActivity;
    }

    // XORs the data in place, cycling through the key
    public static byte[] xorBytes(byte[] in, byte[] key) {
        // k is added and then subtracted in the loop bound, so the loop runs exactly in.length
        // times. j wraps to 0 at key.length, so a 5-byte input with a 2-byte key uses key bytes
        // 0,1,0,1,0. An empty input comes back unchanged, while a non-empty input with an empty
        // key throws ArrayIndexOutOfBoundsException.
        int k = PictureVideoPlayActivity$setupListeners$4.class.getName().length();
        for (int i = 0, j = 0; i < (in.length + k) - k; i++, j++) {
            if (j >= key.length) j = 0;
            in[i] ^= key[j];
        }
        return in;
    }

    public static String decodeString(byte[] in, byte[] key) {
        return new String(xorBytes(in, key), StandardCharsets.UTF_8);
    }

    /**
     * The (int) cast truncates toward zero, so 45.7 shows as "45" and -3.9 as "-3".
     */
    public final void invoke(float f) {
        TextView statusText = PictureVideoPlayActivity.getStatusText(activity);
        if (statusText == null) {
            Preconditions.throwNullField(decodeString(new byte[]{}, new byte[]{}));
            statusText = null;
        }
        statusText.setText(((int) f) + "");
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument fails this cast with ClassCastException, and returning Unit
        // satisfies Function1.
        invoke(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }
}
