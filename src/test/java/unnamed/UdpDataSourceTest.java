package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UdpDataSourceTest {

    final List<String> events = new ArrayList<>();
    /**
     * Each callback is recorded as a string, so the order of the whole transfer can be compared in
     * one assertion.
     */
    final TransferListener<UdpDataSource> listener = new TransferListener<UdpDataSource>() {
        public void onTransferStart(UdpDataSource source, DataSpec dataSpec) {
            events.add("start " + dataSpec.uri);
        }

        public void onBytesTransferred(UdpDataSource source, int bytes) {
            events.add("bytes " + bytes);
        }

        public void onTransferEnd(UdpDataSource source) {
            events.add("end");
        }
    };

    static int freePort() throws Exception {
        // Binds to port 0 to get a port from the system, then closes the socket before returning,
        // so the source can bind that port itself.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void datagramOnLoopbackIsReadIntoTheCallersBuffer() throws Exception {
        Uri uri = Uri.parse("udp://127.0.0.1:" + freePort());
        UdpDataSource source = new UdpDataSource(listener);
        // A UDP stream has no known length, so open returns -1.
        assertEquals(-1, source.open(new DataSpec(uri, 0, 0, -1, null, 0)));
        assertEquals(uri, source.getUri());

        byte[] datagram = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        try (DatagramSocket sender = new DatagramSocket()) {
            // The datagram is sent only after open, so the source's socket is already bound to
            // receive it.
            sender.send(new DatagramPacket(datagram, datagram.length, InetAddress.getLoopbackAddress(), uri.getPort()));
        }
        byte[] buffer = new byte[20];
        // Only 6 of the 10 bytes fit the request; they go to offsets 2 to 7.
        assertEquals(6, source.read(buffer, 2, 6)); // part of the datagram
        // The second read asks for 10 but gets the 4 remaining bytes of the same datagram, not a
        // new packet.
        assertEquals(4, source.read(buffer, 8, 10)); // the rest of it
        assertArrayEquals(datagram, Arrays.copyOfRange(buffer, 2, 12));
        source.close();

        // The listener sees one event of 10 bytes, not one for each read.
        assertEquals(List.of("start " + uri, "bytes 10", "end"), events);
    }

    @Test
    public void readTimesOutWhenNoDatagramComes() throws Exception {
        // No listener is given, so no transfer events are reported for this source.
        UdpDataSource source = new UdpDataSource(null, 100, 200);
        source.open(new DataSpec(Uri.parse("udp://127.0.0.1:" + freePort()), 0, 0, -1, null, 0));
        try {
            source.read(new byte[10], 0, 10);
            fail();
        } catch (UdpDataSource.UdpDataSourceException e) {
            // The socket's SocketTimeoutException is the cause wrapped inside
            // UdpDataSourceException.
            assertTrue(e.getCause() instanceof SocketTimeoutException);
        } finally {
            source.close();
        }
    }
}
