/*
 * Unit tests pinning down a mixed set of helpers: raw RSA opening with a public key, unit
 * conversion, a service locator's default, GeoJSON through fastjson, copied Kotlin range, lazy and
 * path helpers, a sign-in SDK's setup checks, and a request queue failed or cancelled as a whole.
 * Tests touching static state (ServiceLocator.implementation, SdkManager.instance) set it
 * themselves before asserting.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.geo.Feature;

import org.junit.Test;

import java.io.File;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UtilitiesTest {
    @Test
    public void rsaPublicKeyOpensWhatThePrivateKeySealed() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();
        byte[] message = "hello".getBytes();
        // Seals by raw RSA, m^d mod n with no padding; BigInteger(1, …) makes the bytes of "hello"
        // read as a positive number.
        byte[] sealed = new BigInteger(1, message).modPow(privateKey.getPrivateExponent(), privateKey.getModulus()).toByteArray();
        byte[] opened = RsaUtils.rsaPublicDecrypt(sealed, new RsaPublicKey((RSAPublicKey) pair.getPublic()));
        // A 1024-bit key gives a 128-byte modulus, and the opened value comes back at that full
        // length, left-padded, so the five bytes of "hello" sit at indices 123 to 127.
        assertEquals(128, opened.length);
        assertArrayEquals(message, Arrays.copyOfRange(opened, 128 - message.length, 128));
        try {
            // The modulus is not below itself, so converting it is expected to throw
            // BadPaddingException rather than return a number.
            RsaUtils.toPositiveBigInteger(privateKey.getModulus().toByteArray(), privateKey.getModulus());
            fail("a value as large as the modulus is refused");
        } catch (javax.crypto.BadPaddingException expected) {
        }
    }

    @Test
    public void unitsConvert() {
        // Binary units: 3 MB is 3 × 1,048,576 = 3,145,728 bytes, and 2 hours is 7,200,000 ms.
        assertEquals(3L * 1024 * 1024, UnitConverter.megabytesToBytes(3));
        assertEquals(2L * 3600 * 1000, UnitConverter.hoursToMillis(2));
    }

    @Test
    public void serviceLocatorCreatesTheSetWorkerOrTheDefault() {
        // Clears the static override so the default case does not depend on tests run earlier; the
        // last line clears it again so later tests see no override.
        ServiceLocator.implementation = null;
        assertTrue(ServiceLocator.createInstance() instanceof DefaultWorker);
        ServiceLocator.setImplementation(CountingWorker.class);
        assertTrue(ServiceLocator.createInstance() instanceof CountingWorker);
        ServiceLocator.implementation = null;
    }

    public static class CountingWorker implements Worker {
    }

    @Test
    public void featureCollectionWritesAndReadsGeoJson() {
        FeatureCollection collection = new FeatureCollection();
        Feature feature = new Feature();
        feature.setId("a");
        collection.getFeatures().add(feature);
        // Writes, then reparses into a generic JSONObject, so the assertions check the keys of the
        // JSON text rather than the Java object.
        JSONObject json = JSON.parseObject(JSON.toJSONString(collection));
        assertEquals("FeatureCollection", json.getString("type"));
        assertEquals("a", json.getJSONArray("features").getJSONObject(0).getString("id"));

        String text = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"id\":\"a\"},"
                + "{\"type\":\"Feature\",\"id\":\"b\"}]}";
        // The input has two features; reading the second one's id checks that count and order
        // survive parsing.
        FeatureCollection read = JSON.parseObject(text, FeatureCollection.class);
        assertEquals("b", read.getFeatures().get(1).getId());
    }

    @Test
    public void kotlinLibraryCopiesBehaveAsTheirLibrary() {
        // From 1 to 7 in steps of 3 the values are 1, 4 and 7, so a count of 3 shows the end value
        // is included.
        IntRangeIterator range = new IntRangeIterator(1, 7, 3);
        List<Object> values = new ArrayList<>();
        while (range.hasNext()) {
            values.add(range.next());
        }
        assertEquals(3, values.size());
        // A one-element array is a counter the lambda can change, since captured locals must be
        // effectively final.
        int[] calls = {0};
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            calls[0]++;
            return "value";
        }, null);
        assertFalse(lazy.isInitialized());
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        assertEquals(1, calls[0]);
        Lazy<String> ready = LazyKt.lazyOf("x");
        assertTrue(ready.isInitialized());
        FilePathComponents path = new FilePathComponents(new File("/"), Arrays.asList(new File("a"), new File("b"), new File("c")));
        // Indices 1 to 3 take "b" and "c" (end exclusive), joined with the platform separator; the
        // root "/" is not part of the result.
        assertEquals(new File("b" + File.separator + "c"), path.subPath(1, 3));
    }

    @Test
    public void signInSdkChecksItsSetupAndRefusesWithoutAService() {
        // A fresh instance replaces the static singleton so setup left by other tests cannot hide
        // the not-initialised check.
        SdkManager.instance = new SdkManager();
        try {
            SdkManager.getAppInfo();
            fail("the SDK refuses calls before init");
        } catch (RuntimeException expected) {
        }
        try {
            SdkManager.init(new AppInfo("", "app://back"));
            fail("an app key is required");
        } catch (RuntimeException expected) {
        }
        SdkManager.init(new AppInfo("key", "app://back"));
        assertEquals("key", SdkManager.getAppInfo().getAppKey());
        assertFalse(SdkManager.getInstance().isValid(" "));
        assertTrue(SdkManager.getInstance().isValid("u1"));
        String[] failure = new String[1];
        // Expects the token request to end in the failure callback with a non-empty message; the
        // array slot carries that message out of the lambda.
        SdkManager.getInstance().fetchAccessToken("u1", (code, message) -> failure[0] = message);
        assertTrue(failure[0].length() > 0);
    }

    @Test
    public void pendingCallbacksFailOrCancelEveryQueuedRequest() {
        int[] dispatches = {0};
        // Always ready, never retrying and declining every failure; startDispatch only counts how
        // often a dispatch is started.
        PendingCallbacks callbacks = new PendingCallbacks() {
            public boolean isReady() {
                return true;
            }

            public boolean canRetry(PendingRequest<?, ?> request) {
                return false;
            }

            public boolean handleFailure(PendingRequest<?, ?> request, HttpResponse response) {
                return false;
            }

            public void startDispatch() {
                dispatches[0]++;
            }
        };
        List<String> events = new ArrayList<>();
        callbacks.enqueue(request("a", events));
        callbacks.enqueue(request("b", events));
        // The second enqueue, with a request already queued, did not start another dispatch.
        assertEquals(1, dispatches[0]);
        callbacks.failPending(null, 503, "down");
        assertEquals(Arrays.asList("a failed 503", "b failed 503"), events);
        // After failing every request, the queue field is null, not merely empty.
        assertNull(callbacks.pendingRequests);
        callbacks.enqueue(request("c", events));
        callbacks.cancelAll(null);
        assertEquals("c cancelled", events.get(2));
        // The enqueue after the queue was cleared started a new dispatch, bringing the count to 2.
        assertEquals(2, dispatches[0]);
    }

    /**
     * Builds a request that logs "name failed code" or "name cancelled" to the shared list, so a
     * test can assert which requests were settled and in what order.
     */
    private static PendingRequest<Object, Object> request(String name, List<String> events) {
        return new PendingRequest<Object, Object>() {
            public void fail(int statusCode, String message) {
                events.add(name + " failed " + statusCode);
            }

            public void cancel(android.content.Context context) {
                events.add(name + " cancelled");
            }
        };
    }
}
