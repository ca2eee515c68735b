/*
 * Reads a UDP datagram stream as a DataSource. open resolves the URI's host and port, binds a
 * socket there, joins the group for a multicast address and reports the start to an optional
 * listener. read hands out bytes from one received datagram at a time and blocks for the next only
 * when the current one is used up. close releases the sockets, resets packet state and reports the
 * end once per successful open. Calls must run open, then reads, then close, and one shared buffer
 * is reused for every datagram.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketException;

public final class UdpDataSource implements DataSource {

    /** {@link IOException} thrown from {@link UdpDataSource}. */
    public static final class UdpDataSourceException extends IOException {

        public UdpDataSourceException(IOException cause) {
            super(cause);
        }

    }

    /**
     * The default maximum datagram packet size, in bytes.
     */
    public static final int DEFAULT_PACKET_SIZE = 2000;

    /**
     * The default socket timeout, in milliseconds.
     */
    public static final int DEFAULT_SOCKET_TIMEOUT_MILLIS = 8 * 1000;

    /**
     * Optional; when null, every callback is skipped.
     */
    public final TransferListener<? super UdpDataSource> transferListener;
    public final int socketTimeoutMillis;
    /**
     * packetBuffer and packet share one array of maxPacketSize bytes. receive truncates any
     * datagram longer than that.
     */
    public final byte[] packetBuffer;
    public final DatagramPacket packet;

    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public InetSocketAddress socketAddress;
    /**
     * Set only after socket setup succeeds, just before onTransferStart, so close reports an end
     * only for a start that was reported.
     */
    public boolean opened;

    /**
     * Counts bytes of the last datagram not yet returned by read. A value of 0 makes the next
     * non-empty read block on receive.
     */
    public int packetRemaining;

    public UdpDataSource(TransferListener<? super UdpDataSource> listener) {
        this(listener, DEFAULT_PACKET_SIZE);
    }

    /**
     * @param listener An optional listener.
     * @param maxPacketSize The maximum datagram packet size, in bytes.
     */
    public UdpDataSource(TransferListener<? super UdpDataSource> listener, int maxPacketSize) {
        this(listener, maxPacketSize, DEFAULT_SOCKET_TIMEOUT_MILLIS);
    }

    /**
     * @param listener An optional listener.
     * @param maxPacketSize The maximum datagram packet size, in bytes.
     * @param socketTimeoutMillis The socket timeout in milliseconds. A timeout of zero is interpreted
     *     as an infinite timeout.
     */
    public UdpDataSource(TransferListener<? super UdpDataSource> listener, int maxPacketSize, int socketTimeoutMillis) {
        transferListener = listener;
        this.socketTimeoutMillis = socketTimeoutMillis;
        packetBuffer = new byte[maxPacketSize];
        packet = new DatagramPacket(packetBuffer, 0, maxPacketSize);
    }

    @Override
    public long open(DataSpec dataSpec) throws UdpDataSourceException {
        uri = dataSpec.uri;
        // The socket is bound to the URI's own address and port, so this source listens there
        // rather than connecting to a sender. A URI without a port gives -1, and InetSocketAddress
        // rejects it with IllegalArgumentException, which is not wrapped.
        String host = uri.getHost();
        int port = uri.getPort();
        try {
            address = InetAddress.getByName(host);
            socketAddress = new InetSocketAddress(address, port);
            // The MulticastSocket is also kept in its own field so close can leave the group;
            // socket points at the same object for reads.
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(socketAddress);
            }
        } catch (IOException e) {
            throw new UdpDataSourceException(e);
        }
        try {
            // A timeout of 0 makes receive wait forever. Otherwise receive throws
            // SocketTimeoutException, which read wraps in UdpDataSourceException.
            socket.setSoTimeout(socketTimeoutMillis);
        } catch (SocketException e) {
            throw new UdpDataSourceException(e);
        }
        opened = true;
        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec);
        }
        // The length of a datagram stream is unbounded.
        return -1L;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
        // A zero-length read returns at once without consuming or receiving a datagram.
        if (readLength == 0) {
            return 0;
        } else if (packetRemaining == 0) {
            // We've read all of the data from the current packet. Get another.
            try {
                socket.receive(packet);
            } catch (IOException e) {
                throw new UdpDataSourceException(e);
            }
            // The listener is told the whole datagram length once, at receive time, not per read.
            packetRemaining = packet.getLength();
            if (transferListener != null) {
                transferListener.onBytesTransferred(this, packetRemaining);
            }
        }
        // A 1500-byte datagram read with readLength 1000 copies bytes 0 to 999 and leaves 500
        // remaining. The next read starts at offset 1500 - 500 = 1000 and copies the last 500
        // bytes without receiving.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, readLength);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // A failure to leave the group is ignored so that the socket is still closed and
                // the state still reset.
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // Do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        socketAddress = null;
        packetRemaining = 0;
        // The opened guard limits onTransferEnd to one call per successful open, even when close
        // runs repeatedly or after a failed open.
        if (opened) {
            opened = false;
            if (transferListener != null) {
                transferListener.onTransferEnd(this);
            }
        }
    }

}
