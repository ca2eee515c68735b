/*
 * Runs once as a coroutine body: it sets up the ad SDK with the app context, reads the ad type and
 * its key from AppConfig, and launches a child coroutine in the same scope. That child loads a
 * reward video or an interstitial through AdLoader. The launching scope comes in through create,
 * is kept in scope, and is read back in invokeSuspend.
 */
package unnamed;

import com.zentevan.enttrace.init.App;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class AdLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   int label;
   /**
    * Holds the CoroutineScope passed to create; invokeSuspend casts it back so the child load runs
    * in that scope.
    */
   private Object scope;

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      AdLoadCoroutine coroutine = new AdLoadCoroutine((Continuation) completion);
      coroutine.scope = value;
      return (Continuation<Unit>)((Continuation)coroutine);
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
      // Builds a fresh instance bound to scope and runs its body at once; case 0 returns
      // Unit.INSTANCE directly, so this call does not suspend.
      return ((AdLoadCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      CoroutineSingletons.getCoroutineSuspended();
      // label is never changed in this class, so only case 0 runs and the body finishes in one
      // step.
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         CoroutineScope launchScope = (CoroutineScope)this.scope;
         AdInitializer.init(App.Companion.getContext());
         AppConfig config = AppConfig.instance;
         int adType = config.getAdType();
         String key = config.getKey(App.Companion.getContext(), adType);
         // Type 1 loads a reward video, anything else an interstitial.
         BuildersKt.launch(
            launchScope,
            null,
            null,
            adType == 1 ? new RewardVideoLoadCoroutine(key, null) : new InterstitialLoadCoroutine(key, null),
            3,
            null
         );
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(decodeString(new byte[0], new byte[0]));
      }
   }

   public AdLoadCoroutine(Continuation<? super AdLoadCoroutine> completion) {
      super(2, (Continuation) completion);
   }

   /**
    * XORs data in place and returns the same array; a non-empty data array with an empty key
    * throws on key[0].
    */
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length;
      int keyLen = key.length;
      int j = 0;

      // The two class-name lengths cancel, so every byte of data is processed; key indices wrap,
      // e.g. 5 data bytes with a 2-byte key use key[0], key[1], key[0], key[1], key[0].
      for (int i = 0; i < dataLen + AdLoadCoroutine.class.getName().length() - AdLoadCoroutine.class.getName().length(); ++i) {
         if (j >= keyLen) {
            j = 0;
         }
         data[i] = (byte)(data[i] ^ key[j]);
         ++j;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }
}
