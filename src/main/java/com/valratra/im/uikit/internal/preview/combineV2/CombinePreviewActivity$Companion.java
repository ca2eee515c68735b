/*
 * Helper that launches CombinePreviewActivity. startActivity checks both arguments for null, puts
 * config into the launch Intent as a string extra and starts the activity from the given context.
 * startActivityWithDefaults forwards to it and swaps in an empty config when bit 2 of mask is set.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import org.jetbrains.annotations.NotNull;

public final class CombinePreviewActivity$Companion {
   private CombinePreviewActivity$Companion() {
   }

   public CombinePreviewActivity$Companion(DefaultConstructorMarker constructorMarker) {
      this();
   }

   /**
    * Works in place on data and returns that same array. Each byte is XORed with the key byte
    * whose index wraps at the key length, so 5 data bytes with a 2-byte key use key indices
    * 0,1,0,1,0. The loop bound reduces to data.length. An empty key with non-empty data throws
    * ArrayIndexOutOfBoundsException, and empty data leaves the loop unentered.
    */
   public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
      int dataLen = data.length;
      int keyLen = keyBytes.length;
      int xo = 0;
      int ko = 0;
      while (xo < CombinePreviewActivity$Companion.class.getName().length() + dataLen - CombinePreviewActivity$Companion.class.getName().length()) {
         if (ko >= keyLen) {
            ko = 0;
         }
         data[xo] ^= keyBytes[ko];
         xo++;
         ko++;
      }
      return data;
   }

   /**
    * Bit 2 of mask means config was not supplied: mask 2 starts with an empty config, mask 0
    * passes config through unchanged; o is ignored.
    */
   public static void startActivityWithDefaults(CombinePreviewActivity$Companion companion, Context context, String config, int mask, Object o) {
      companion.startActivity(context, (mask & 2) != 0 ? "" : config);
   }

   /**
    * xorBytes overwrites data before the bytes are read as UTF-8, so a second decode of the same
    * array would restore the input bytes.
    */
   public static String decodeString(byte[] data, byte[] keyBytes) {
      byte[] result = xorBytes(data, keyBytes);
      return new String(result, StandardCharsets.UTF_8);
   }

   public final void startActivity(@NotNull Context context, @NotNull String config) {
      Preconditions.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullParameter(config, decodeString(new byte[]{}, new byte[]{}));
      Intent intent = new Intent(context, CombinePreviewActivity.class);
      intent.putExtra(decodeString(new byte[]{}, new byte[]{}), config);
      context.startActivity(intent);
   }
}
