/*
 * Clickable text span owned by the activity: a click logs the clicked view and then opens the
 * combined web-view screen, using the activity as the intent's context.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valratra.im.uikit.internal.preview.combineV1.CombineWebViewActivity;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class PushActivity$getClickableSpan$1 extends ClickableSpan {
    public final PushActivity this$0;

    public PushActivity$getClickableSpan$1(PushActivity pushActivity) {
        super();
        this.this$0 = pushActivity;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int length2 = bArr2.length;
        int i = 0;
        int i2 = 0;
        // Runs over the whole data array, reusing the key from its start once it is exhausted.
        while (i < PushActivity$getClickableSpan$1.class.getName().length() + length
                - PushActivity$getClickableSpan$1.class.getName().length()) {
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

    @Override
    public void onClick(@NotNull View widget) {
        // Logging comes before navigation, so the click is recorded even if starting the activity
        // throws.
        Preconditions.logEvent(widget, decode(new byte[]{}, new byte[]{}));
        this.this$0.startActivity(new Intent(this.this$0, CombineWebViewActivity.class));
    }
}
