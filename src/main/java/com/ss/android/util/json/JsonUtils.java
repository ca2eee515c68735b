/*
 * Static helpers over org.json objects: tolerant reads that fall back to 0 or an empty string,
 * shallow copying and merging of keys, and a settings check for patch-type packages. copyJson and
 * mergeAll both route through mergeInto, so later sources overwrite earlier ones on shared keys.
 */
package com.ss.android.util.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.ThrowableLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
   public static long getLong(JSONObject json, String key) {
      if (json == null) {
         return 0L;
      } else {
         // A missing key gives an empty string, which fails to parse and yields 0. "12" gives 12,
         // while "1.5" or an out-of-range number also gives 0.
         String optString = json.optString(key);
         long longValue;
         try {
            longValue = Long.valueOf(optString);
         } catch (NumberFormatException e) {
            longValue = 0L;
         }

         return longValue;
      }
   }

   /**
    * Returns the first argument that is neither null nor empty; for example, (null, "", "a") gives
    * "a", and with no such argument the result is "".
    */
   public static String firstNonEmpty(String... values) {
      String[] array = values;
      int length = values.length;

      for(int i = 0; i < length; ++i) {
         String value = array[i];
         if (!TextUtils.isEmpty(value)) {
            return value;
         }
      }

      return "";
   }

   @NonNull
   public static JSONObject copyJson(JSONObject source) {
      return mergeInto(source, new JSONObject());
   }

   /**
    * Values are copied by reference, so nested objects stay shared with source, and a key already
    * in target is overwritten. If put fails partway, keys copied so far remain and the rest are
    * skipped. When either argument is null, target is returned untouched.
    */
   public static JSONObject mergeInto(JSONObject source, JSONObject target) {
      if (source != null && target != null) {
         try {
            Iterator keys = source.keys();

            while(keys.hasNext()) {
               String key = (String)keys.next();
               target.put(key, source.get(key));
            }
         } catch (JSONException e) {
            ThrowableLogger.log(e);
         }
      }

      return target;
   }

   @NonNull
   public static JSONObject mergeAll(JSONObject... sources) {
      JSONObject result = new JSONObject();
      if (sources == null) {
         return result;
      } else if (sources.length == 0) {
         return result;
      } else {
         JSONObject[] array = sources;
         int length = sources.length;

         // Later sources win on shared keys: {a:1} followed by {a:2} gives {a:2}. Null entries are
         // skipped.
         for(int i = 0; i < length; ++i) {
            JSONObject source = array[i];
            if (source != null) {
               mergeInto(source, result);
            }
         }

         return result;
      }
   }

   public static boolean isTtPatchEnabled(DownloadSettings settings, String mimeType) {
      // The setting defaults to 1, so a missing entry counts as enabled, and the MIME type must
      // match exactly.
      return settings != null && settings.getInt("apk_update_handler_enable", 1) == 1 && "application/ttpatch".equals(mimeType);
   }
}
