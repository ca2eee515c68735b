/*
 * Binder IPC interface with a single one-way call that passes an enabled flag between processes.
 * Callers wrap an IBinder through asInterface, which returns the local object when the binder
 * lives in this process and otherwise a Proxy that parcels the flag as an int. On the receiving
 * side, onTransact checks the interface token, reads the int back as a boolean and calls the
 * subclass's setEnabled. A process-wide default implementation, settable once, takes the call when
 * the Proxy's transaction returns false.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public interface RemoteSwitch extends android.os.IInterface
{
  /** Default implementation for RemoteSwitch. */
  public static class DefaultRemoteSwitch implements RemoteSwitch
  {
    @Override public void setEnabled(boolean isEnabled) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class RemoteSwitchStub extends android.os.Binder implements RemoteSwitch
  {
    private static final String DESCRIPTOR = decode(new byte[]{},new byte[]{});

    /**
     * Transaction code for setEnabled; the proxy and onTransact both switch on it, so it is fixed
     * relative to the first user-call code.
     */
    static final int TRANSACTION_setEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /** Construct the stub at attach it to the interface. */
    public RemoteSwitchStub()
    {
      // Registers this object as its own local interface, so queryLocalInterface on this binder
      // returns it and asInterface can skip the proxy in-process.
      this.attachInterface(this, decode(new byte[]{},new byte[]{}));
    }
    /**
     * Cast an IBinder object into an unnamed.RemoteSwitch interface,
     * generating a proxy if needed.
     */
    public static RemoteSwitch asInterface(android.os.IBinder binder)
    {
      if ((binder==null)) {
        return null;
      }
      android.os.IInterface iin = binder.queryLocalInterface(decode(new byte[]{},new byte[]{}));
      // A non-null local interface of the right type means the binder is in this process, so calls
      // go straight to it without parceling.
      if (((iin!=null)&&(iin instanceof RemoteSwitch))) {
        return ((RemoteSwitch)iin);
      }
      return new RemoteSwitch.RemoteSwitchStub.Proxy(binder);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      String descriptor = decode(new byte[]{},new byte[]{});
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_setEnabled:
        {
          // Rejects a parcel whose interface token does not match before any argument is read.
          data.enforceInterface(descriptor);
          boolean enabled;
          // Booleans travel as ints: any non-zero value reads as true, e.g. the 1 the proxy writes
          // for true.
          enabled = (0!=data.readInt());
          this.setEnabled(enabled);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements RemoteSwitch
    {
      /**
       * Shared by every proxy and written only through setDefaultImpl.
       */
      public static RemoteSwitch sDefaultImpl;
      private android.os.IBinder remote;
      public Proxy(android.os.IBinder remote)
      {
        this.remote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }
      public String getInterfaceDescriptor()
      {
        return decode(new byte[]{},new byte[]{});
      }
      @Override public void setEnabled(boolean isEnabled) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(decode(new byte[]{},new byte[]{}));
          // Writes the flag as 1 or 0, the form onTransact reads back.
          _data.writeInt(((isEnabled)?(1):(0)));
          // One-way with a null reply parcel: the call returns without waiting for the remote
          // side, and nothing is read back.
          boolean _status = remote.transact(TRANSACTION_setEnabled, _data, null, android.os.IBinder.FLAG_ONEWAY);
          // A false result from transact hands the call to the default implementation, if one has
          // been set.
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setEnabled(isEnabled);
            return;
          }
        }
        finally {
          // Recycled in finally so the pooled parcel goes back even when transact throws.
          _data.recycle();
        }
      }

      public static String decode(byte[] input, byte[] key) {
        byte[] decoded = xor(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
      }
      // XORs the whole input in place with the repeating key; the class-name terms cancel out.
      private static byte[] xor(byte[] input, byte[] key) {
        int inputLen = input.length;
        int keyLen = key.length;

        for (int i = 0, j = 0; i < Proxy.class.getName().length() + inputLen - Proxy.class.getName().length(); i++, j++) {
            if (j >= keyLen) j = 0;
            input[i] = (byte) (input[i] ^ key[j]);
        }
        return input;
      }
    }
    public static boolean setDefaultImpl(RemoteSwitch impl) {
      // Once a default is set, any further call throws; before that, passing null changes nothing
      // and returns false.
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException(decode(new byte[]{},new byte[]{}));
      }
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static RemoteSwitch getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }

    public static String decode(byte[] input, byte[] key) {
      byte[] decoded = xor(input, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the whole input in place with the repeating key; the class-name terms cancel out.
    private static byte[] xor(byte[] input, byte[] key) {
      int inputLen = input.length;
      int keyLen = key.length;

        for (int i = 0, j = 0; i < RemoteSwitchStub.class.getName().length() + inputLen - RemoteSwitchStub.class.getName().length(); i++, j++) {
          if (j >= keyLen) j = 0;
          input[i] = (byte) (input[i] ^ key[j]);
        }
        return input;
    }
  }

  public void setEnabled(boolean isEnabled) throws android.os.RemoteException;
}
