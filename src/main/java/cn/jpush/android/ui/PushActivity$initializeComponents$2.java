/*
 * Coroutine body that loads the ad configuration and, when ads are to be shown, shifts the
 * activity's root container down by the status bar height. It runs in one pass with no suspension,
 * and invoke starts a fresh copy made by create.
 */
package cn.jpush.android.ui;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function2;

import unnamed.AdManager;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class PushActivity$initializeComponents$2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final PushActivity this$0;

    public PushActivity$initializeComponents$2(PushActivity pushActivity, Continuation<? super PushActivity$initializeComponents$2> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = pushActivity;
    }

    // XORs the data in place with the repeating key
    public static byte[] xor(byte[] bArr, byte[] bArr2) {
        int length = bArr.length;
        int length2 = bArr2.length;
        int i = 0;
        int i2 = 0;
        // The terms cancel to the data length; with a 3-byte key, the fourth data byte reuses key
        // byte 0.
        while (i < PushActivity$initializeComponents$2.class.getName().length() + length
                - PushActivity$initializeComponents$2.class.getName().length()) {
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
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((PushActivity$initializeComponents$2) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation) new PushActivity$initializeComponents$2(this.this$0, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            // A label other than 0 means the body was resumed, which this one-step body does not
            // expect.
            throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
        }
        ResultKt.throwOnFailure(obj);
        AdManager.Companion adManager = AdManager.instance;
        // The manager is first bound to this activity, then its API client fetches the config
        // JSON; the return value is not used.
        adManager.forActivity(this.this$0).getApiClient().fetchConfigJson();
        if (adManager.shouldShowAd()) {
            // findViewById returns null if the layout lacks root_container, which would make
            // setPadding throw; only the top padding gets a value, and left, right and bottom are
            // set to zero.
            this.this$0.findViewById(com.zentevan.enttrace.R.id.root_container)
                    .setPadding(0, adManager.getStatusBarHeight(), 0, 0);
        }
        return Unit.INSTANCE;
    }
}
