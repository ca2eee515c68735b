/*
 * TextWatcher on the activity's search box that acts only after each edit. Trimmed text of two or
 * more characters starts a company search. Shorter text clears the results, returns the screen to
 * the default state and redraws the history tags. The two other callbacks do nothing.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;

import unnamed.Preconditions;
import unnamed.StringMatcher;
import org.jetbrains.annotations.Nullable;

public final class CombinePreviewActivity$setupSearchListener$1 implements TextWatcher {
   public final CombinePreviewActivity activity;

   public CombinePreviewActivity$setupSearchListener$1(CombinePreviewActivity activity) {
      this.activity = activity;
   }

   /**
    * Cyclic in-place XOR; the key index wraps at the key length and the returned array is data
    * itself.
    */
   public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
      int dataLen = data.length;
      int keyLen = keyBytes.length;
      int xo = 0;
      int ko = 0;
      while (xo < CombinePreviewActivity$setupSearchListener$1.class.getName().length() + dataLen - CombinePreviewActivity$setupSearchListener$1.class.getName().length()) {
         if (ko >= keyLen) {
            ko = 0;
         }
         data[xo] ^= keyBytes[ko];
         xo++;
         ko++;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] keyBytes) {
      byte[] result = xorBytes(data, keyBytes);
      return new String(result, StandardCharsets.UTF_8);
   }

   @Override
   public void afterTextChanged(@Nullable Editable p0) {
      String query = StringMatcher.trim(String.valueOf(p0)).toString();
      // For example, " a " trims to "a" (length 1) and resets the screen, while "ab" searches;
      // each qualifying edit launches its own search coroutine.
      if (query.length() >= 2) {
         CombinePreviewActivity.searchStatic(activity, query);
      } else {
         CombinePreviewActivity.getCompanies(activity).clear();
         RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity);
         if (adapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            adapter = null;
         }
         adapter.notifyDataSetChanged();
         // Mask 2 forces hasData to false; setState ignores hasData in the default state anyway.
         CombinePreviewActivity.applyStateWithDefaults(activity, CombinePreviewActivity.STATE_DEFAULT, false, 2, null);
         // Redraws the tags so the header that the default state shows holds the current history.
         CombinePreviewActivity.reloadHistory(activity);
      }

   }

   @Override
   public void beforeTextChanged(@Nullable CharSequence p0, int p1, int p2, int p3) {
   }

   @Override
   public void onTextChanged(@Nullable CharSequence p0, int p1, int p2, int p3) {
   }
}
