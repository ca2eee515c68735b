/*
 * Checks that the bridge classes load and that their native methods answer false, null or 0. It
 * also checks that receiver, provider and binder classes can be built and called under
 * Robolectric. RemoteSwitch is tested in one process: a Proxy built over the stub carries
 * setEnabled calls through binder transactions to the stub's own method.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;

import org.robolectric.RuntimeEnvironment;

import com.mbridge.msdk.foundation.tools.MBFileProvider;
import com.zalnedex.core.manager.IProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The native library is not shipped: GlewNative's setup is a no-op and Robolectric stands in for the
 * natives of the bridge classes that robolectric.properties instruments (each returns its type's default).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bridgeClassesLoadAndTheirNativesAnswerOnTheStandIn() {
        assertFalse(NativeBridge.iiIiIiIii11iIiiIi(context, "android.permission.INTERNET"));
        assertNull(NativeBridge.iiIiIiIii11iIiiIi());
        assertEquals(0, NativeHelper.iiIiIiIii11iIiiIi());
        assertFalse(NativeHelper.i11iiiIiIii1i1());
        assertNotNull(new NativeConfig());
        // onPerformSync with null account, extras, provider client and sync result and an empty
        // authority must return without throwing.
        new SyncAdapter(context, true).onPerformSync(null, null, "", null, null);
        assertNull(ReceiverClasses.iiIiIiIii11iIiiIi(context));
    }

    @Test
    public void receiverClassesListsTenReceivers() {
        // There must be exactly ten entries; each must subclass BroadcastReceiver, and the class
        // name is the failure message so a bad entry is named.
        assertEquals(10, ReceiverClasses.RECEIVER_CLASSES.size());
        for (Class<?> receiver : ReceiverClasses.RECEIVER_CLASSES) {
            assertTrue(receiver.getName(), BroadcastReceiver.class.isAssignableFrom(receiver));
        }
    }

    @Test
    public void providerIsSetUpAndAnswersQueries() {
        // setupContentProvider builds and attaches the provider; its query then gives null and
        // delete gives 0 for this uri.
        IProvider provider = Robolectric.setupContentProvider(IProvider.class);
        assertNull(provider.query(Uri.parse("content://x/y"), null, null, null, null));
        assertEquals(0, provider.delete(Uri.parse("content://x/y"), null, null));
        assertNull(Robolectric.setupContentProvider(MBFileProvider.class).getType(Uri.parse("content://x/y")));
    }

    @Test
    public void remoteSwitchCarriesSetEnabledThroughItsProxy() throws Exception {
        List<Boolean> received = new ArrayList<>();
        RemoteSwitch.RemoteSwitchStub service = new RemoteSwitch.RemoteSwitchStub() {
            @Override
            public void setEnabled(boolean isEnabled) {
                received.add(isEnabled);
            }
        };
        // The stub itself serves as the proxy's binder, so both calls cross the binder interface
        // and reach the stub in call order.
        RemoteSwitch proxy = new RemoteSwitch.RemoteSwitchStub.Proxy(service);
        proxy.setEnabled(true);
        proxy.setEnabled(false);
        assertEquals(List.of(true, false), received);
        // For the stub, asInterface finds it as a local interface and returns it. A plain Binder
        // has no local interface, so asInterface wraps it in a Proxy.
        assertTrue(RemoteSwitch.RemoteSwitchStub.asInterface(service) == service);
        assertTrue(RemoteSwitch.RemoteSwitchStub.asInterface(new Binder()) instanceof RemoteSwitch.RemoteSwitchStub.Proxy);
    }
}
