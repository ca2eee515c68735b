/*
 * Companion object for the preview activity: start opens VideoPreviewActivity through a plain
 * explicit intent with no extras, after checking the context argument. xorBytes and decodeString
 * turn a byte array and a key into text, and the other classes in this package carry copies of
 * them too.
 */
package com.valratra.im.uikit.internal.preview;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ParamChecks;
import org.jetbrains.annotations.NotNull;

public final class VideoPreviewActivity$Companion {
   private VideoPreviewActivity$Companion() {
   }

   /**
    * Public constructor whose marker is ignored; the activity's static Companion field calls it
    * with null.
    */
   public VideoPreviewActivity$Companion(DefaultConstructorMarker marker) {
      this();
   }

   // XORs data in place with the repeating key.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length;
      int keyLen = key.length;
      int keyIndex = 0;

      // Adding and then subtracting the class-name length cancels out, so the loop runs exactly
      // data.length times; a non-empty data array needs a non-empty key, or key[0] throws.
      for(int i = 0; i < dataLen + VideoPreviewActivity$Companion.class.getName().length() - VideoPreviewActivity$Companion.class.getName().length(); ++i) {
         if (keyIndex >= keyLen) {
            keyIndex = 0;
         }

         // The key wraps around, so a 3-byte array with a 2-byte key uses key indexes 0, 1, 0.
         data[i] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   /**
    * The input array is changed in place before the UTF-8 string is built from it.
    */
   public static String decodeString(byte[] data, byte[] key) {
      byte[] bytes = xorBytes(data, key);
      return new String(bytes, StandardCharsets.UTF_8);
   }

   public final void start(@NotNull Context context) {
      ParamChecks.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
      Intent intent = new Intent(context, VideoPreviewActivity.class);
      context.startActivity(intent);
   }
}
