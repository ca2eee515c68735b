/*
 * A content provider whose onCreate and data operations are all implemented natively; the class
 * itself holds only declarations. Loading the class calls GlewNative.init and then fills
 * configString through a native call. Each constructed instance makes two more such calls and
 * discards their results.
 */
package com.zalnedex.core.manager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.glew.bridge.GlewNative;

public class IProvider extends ContentProvider {
   static final String configString;

   public IProvider() {
      // Decoded values are discarded.
      l1lL1l1l11l1l(new byte[]{}, new byte[]{});
      l1lL1l1l11l1l(new byte[]{}, new byte[]{});
   }

   public static native Uri l1lL1l1l11l1l();

   public static native String l1lL1l1l11l1l(byte[] data, byte[] key);

   private static native byte[] iiIiIiIii11iIiiIi(byte[] data, byte[] key);

   @Override
   public native int delete(Uri uri, String selection, String[] selectionArgs);

   @Override
   public native String getType(Uri uri);

   @Override
   public native Uri insert(Uri uri, ContentValues values);

   @Override
   public native boolean onCreate();

   @Override
   public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

   @Override
   public native int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

   static {
      // Runs once when the class loads, before the native call that sets configString.
      GlewNative.init(238);
      configString = l1lL1l1l11l1l(new byte[0], new byte[0]);
   }
}
