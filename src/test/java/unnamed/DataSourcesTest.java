/*
 * Exercises two DataSource wrappers over BytesSource. TeeDataSource copies each read into a
 * DataSink. CacheWritingDataSource decrypts an AES-CTR stream whose nonce comes from
 * ContentLengths.forKey. The test data uses arithmetic byte patterns, so any misplaced byte shows
 * up in the array comparisons.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** TeeDataSource and CacheWritingDataSource on bytes the test makes (no Android class is touched). */
public class DataSourcesTest {

    /**
     * Reads until -1 in fixed chunks. The chunk sizes used (16, 7, 13) do not divide the lengths
     * read (70, 200, 100), so the last read is always partial.
     */
    static byte[] readAll(DataSource source, int chunk) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[chunk];
        int read;
        while ((read = source.read(buffer, 0, chunk)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Records the length given to open, every written byte and whether close was called.
     */
    static final class Sink implements DataSink {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        long openedLength;
        boolean closed;

        public void open(DataSpec dataSpec) {
            openedLength = dataSpec.length;
        }

        public void write(byte[] buffer, int offset, int length) {
            bytes.write(buffer, offset, length);
        }

        public void close() {
            closed = true;
        }
    }

    @Test
    public void teeReadsUpstreamAndWritesTheSameBytesToTheSink() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        BytesSource upstream = new BytesSource(data);
        Sink sink = new Sink();
        TeeDataSource tee = new TeeDataSource(upstream, sink);

        // Starts 30 bytes in with unknown length; BytesSource resolves this to 100 - 30 = 70.
        assertEquals(70, tee.open(new DataSpec(null, 30, 30, -1, "key", 0)));
        assertArrayEquals(Arrays.copyOfRange(data, 30, 100), readAll(tee, 16));
        tee.close();

        assertEquals(70, sink.openedLength); // the unknown length is resolved for the sink
        assertArrayEquals(Arrays.copyOfRange(data, 30, 100), sink.bytes.toByteArray());
        assertTrue(sink.closed);
        // Closing the tee also closes the upstream source.
        assertFalse(upstream.open);
    }

    @Test
    public void encryptedStreamIsDecryptedInPlaceFromAnyPosition() throws Exception {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] plain = new byte[200];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (i * 7);
        }
        long nonce = ContentLengths.forKey("video-1");
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The IV is the 8-byte nonce followed by an 8-byte block counter of zero, so the keystream
        // starts at counter 0.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(ByteBuffer.allocate(16).putLong(nonce).putLong(0).array()));
        byte[] encrypted = cipher.doFinal(plain);

        CacheWritingDataSource source = new CacheWritingDataSource(key, new BytesSource(encrypted));
        source.open(new DataSpec(null, 0, 0, -1, "video-1", 0));
        assertArrayEquals(plain, readAll(source, 7));
        source.close();

        // Byte 37 lies in CTR block 37 / 16 = 2 at offset 37 % 16 = 5. For the slice to match, the
        // source has to start its keystream at that block and skip five bytes of it.
        source.open(new DataSpec(null, 37, 37, 100, "video-1", 0));
        assertArrayEquals(Arrays.copyOfRange(plain, 37, 137), readAll(source, 13));
        source.close();
    }

    @Test
    public void nonceIsTheFnvHashOfTheKey() {
        assertEquals(0, ContentLengths.forKey(null));
        assertEquals(0, ContentLengths.forKey(""));
        // A one-character key yields a fixed value, so any change to the hash shows up here.
        assertEquals(0x61000000a4d3L, ContentLengths.forKey("a"));
    }
}
