/*
 * Coroutine body that loads an interstitial ad for the key captured at construction, by calling
 * AdLoader.loadInterstitial on the shared loader. It finishes in a single step without suspending.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class InterstitialLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   int label;
   /**
    * Key captured when AdLoadCoroutine builds this coroutine; create copies it into each new
    * instance.
    */
   final String $adKey;

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>)((Continuation)(new InterstitialLoadCoroutine(this.$adKey, (Continuation) completion)));
   }

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
      // Creates a copy bound to completion and runs it immediately; the scope argument is not
      // stored.
      return ((InterstitialLoadCoroutine)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      CoroutineSingletons.getCoroutineSuspended();
      // label stays 0, so the code here never reaches the default branch.
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);
         AdLoader.loadInterstitial(AdLoader.instance, this.$adKey);
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(decodeString(new byte[0], new byte[0]));
      }
   }

   public InterstitialLoadCoroutine(String adKey, Continuation<? super InterstitialLoadCoroutine> completion) {
      super(2, (Continuation) completion);
      this.$adKey = adKey;
   }

   /**
    * XORs data in place, cycling through key, and returns the same array. The class-name lengths
    * in the loop bound cancel, so all data.length bytes are processed. A non-empty data array with
    * an empty key throws on key[0].
    */
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length;
      int keyLen = key.length;
      int j = 0;

      for (int i = 0; i < dataLen + InterstitialLoadCoroutine.class.getName().length() - InterstitialLoadCoroutine.class.getName().length(); ++i) {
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
