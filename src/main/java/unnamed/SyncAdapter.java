/*
 * Android sync adapter whose sync work runs in native code; the constructor only passes its
 * arguments to AbstractThreadedSyncAdapter.
 */
package unnamed;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.glew.bridge.GlewNative;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
   private static final String TAG;

   static {
      // Runs first in the static block, ahead of the native call that sets TAG.
      GlewNative.initNative(107);
      TAG = l1lL1l1l11l1l(new byte[]{}, new byte[]{});
   }

   public SyncAdapter(Context context, boolean autoInitialize) {
      super(context, autoInitialize);
   }

   /**
    * AbstractThreadedSyncAdapter calls this on its own worker thread for each sync request.
    */
   @Override
   public native void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult);

   private static native byte[] iiIiIiIii11iIiiIi(byte[] data, byte[] key);

   public static native String l1lL1l1l11l1l(byte[] data, byte[] key);
}
