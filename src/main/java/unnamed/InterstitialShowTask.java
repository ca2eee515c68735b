/*
 * Kotlin suspend lambda, written out as a state machine, that waits one second and then shows the
 * stored interstitial on the stored activity. The field label records where to resume: 0 on first
 * entry, 1 after the delay. invoke builds a fresh copy through create and drives invokeSuspend on
 * it, which suspends during the delay and is re-entered by the coroutine machinery when the delay
 * ends.
 */
package unnamed;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Shows an already loaded interstitial after a one second delay.
final class InterstitialShowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point of the state machine; only 0 and 1 are ever assigned.
     */
    int label;
    final ATInterstitial interstitial;
    final Activity activity;

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        // Each invocation runs on a new instance from create, so every run starts at label 0
        // rather than reusing this object's state.
        return ((InterstitialShowTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public InterstitialShowTask(ATInterstitial interstitial, Activity activity, Continuation<? super InterstitialShowTask> completion) {
        // The arity 2 matches Function2: a CoroutineScope plus the continuation.
        super(2, (Continuation) completion);
        this.interstitial = interstitial;
        this.activity = activity;
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // Repeats the key cyclically over the data, overwriting it in place; a non-empty key is
        // needed whenever data is non-empty.
        for (int i = 0; i < dataLength + InterstitialShowTask.class.getName().length() - InterstitialShowTask.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String decode(byte[] encodedData, byte[] key) {
        byte[] decodedData = xorBytes(encodedData, key);
        return new String(decodedData, StandardCharsets.UTF_8);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Only the captured ad and activity are copied; label starts fresh at 0.
        Continuation task = new InterstitialShowTask(this.interstitial, this.activity, (Continuation) completion);
        return task;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the coroutine was started with a failed result, before any work is
                // done.
                ResultKt.throwOnFailure($result);
                // Set before delaying so that the resumed call lands in case 1 instead of starting
                // the delay again.
                this.label = 1;
                // When delay returns the suspension marker, control returns to the caller; if
                // delay completes at once, the code falls through to the show immediately.
                if (DelayKt.delay(1000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed delay result, such as a cancellation, is rethrown here, so
                // the ad is not shown.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Reached only for a label other than 0 or 1, which this class never sets.
                throw new IllegalStateException(decode(new byte[]{}, new byte[]{}));
        }

        this.interstitial.show(this.activity);
        return Unit.INSTANCE;
    }
}
