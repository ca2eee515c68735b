/*
 * Result callback that a status fetch reports into. A success value is read as a Boolean flag and,
 * when true, first notifies the owning activity and then records in the app preferences that the
 * ad was shown. A failure is only logged with the exception.
 */
package cn.jpush.android.ui;

import java.nio.charset.StandardCharsets;

import unnamed.AppPrefs;
import unnamed.ResultCallback;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class PushActivity$getAdStatus$1$1 implements ResultCallback {
    public final PushActivity this$0;

    public PushActivity$getAdStatus$1$1(PushActivity pushActivity) {
        this.this$0 = pushActivity;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int length2 = bArr2.length;
        int i = 0;
        int i2 = 0;
        // The class-name lengths cancel, so the loop runs over every data byte; with 5 data bytes
        // and a 2-byte key the key indices go 0, 1, 0, 1, 0.
        while (i < PushActivity$getAdStatus$1$1.class.getName().length() + length
                - PushActivity$getAdStatus$1$1.class.getName().length()) {
            if (i2 >= length2) {
                i2 = 0;
            }
            bArr[i] ^= bArr2[i2];
            i++;
            i2++;
        }
        return bArr;
    }

    public static String decode(byte[] bArr, byte[] bArr2) {
        byte[] decoded = xor(bArr, bArr2);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public void handleAdStatus(boolean enabled) {
        if (enabled) {
            PushActivity.onAdStatusEnabled(this.this$0);
            AppPrefs.getInstance().setAdShown(true);
        }
    }

    @Override
    public void onFailure(@NotNull Exception exception) {
        Preconditions.logEvent(exception, decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result would fail unboxing with a NullPointerException, and false leaves all
        // state unchanged.
        handleAdStatus((Boolean) obj);
    }
}
