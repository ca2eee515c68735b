/*
 * Configures a LottieAnimationView when called as a one-argument Kotlin function. invoke casts its
 * argument and passes it to applyAnimationSettings, which sets the animation and image-assets
 * strings, loops playback and applies unit scale. Those strings come from xorDecodeToString, which
 * XORs bytes with a key and reads the result as UTF-8.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class LottieDefaultScaleAltSetup extends Lambda implements Function1 {
   public static final LottieDefaultScaleAltSetup INSTANCE = new LottieDefaultScaleAltSetup();

   public LottieDefaultScaleAltSetup() {
      // Arity 1 matches the single parameter of invoke.
      super(1);
   }

    // XORs data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // Adding and then subtracting the class-name length cancels out, so the loop runs
        // data.length times.
        for (int i = 0; i < (dataLength + LottieDefaultScaleAltSetup.class.getName().length()) - LottieDefaultScaleAltSetup.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    public static String xorDecodeToString(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorBytes(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

   public final void applyAnimationSettings(@NotNull LottieAnimationView lottie) {
      Preconditions.checkNotNullParameter(lottie, xorDecodeToString(new byte[]{}, new byte[]{}));
      lottie.setAnimation(xorDecodeToString(new byte[]{}, new byte[]{}));
      lottie.setImageAssetsFolder(xorDecodeToString(new byte[]{}, new byte[]{}));
      // Mode 1 restarts each loop from the start, and count -1 repeats without end.
      lottie.setRepeatMode(1);
      lottie.setRepeatCount(-1);
      lottie.setScaleX(1.0f);
      lottie.setScaleY(1.0f);
   }

   @Override
   public Object invoke(Object view) {
      this.applyAnimationSettings((LottieAnimationView)view);
      return Unit.INSTANCE;
   }
}
