package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The compatible brands are blank in this build (an empty prefix code and list), so the only brand
 * that passes is one whose upper three bytes are zero: the tests use brand 1.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4AtomScannerTest {

    static final int FREE = 0x66726565;

    static byte[] atoms(int brand, boolean fragmented) {
        ByteBuffer out = ByteBuffer.allocate(64);
        out.putInt(16).putInt(AtomType.DATA).putInt(brand).putInt(0);
        out.putInt(1).putInt(FREE).putLong(24).putLong(0); // 64-bit size
        out.putInt(8).putInt(AtomType.IGNORED); // moov: only its header is read
        if (fragmented) {
            out.putInt(8).putInt(AtomType.TARGET_A);
        }
        out.putInt(0).putInt(FREE); // extends to the end
        return java.util.Arrays.copyOf(out.array(), out.position());
    }

    @Test
    public void fragmentedAndPlainFilesAreToldApart() throws Exception {
        assertTrue(Mp4AtomScanner.scanAll(new BytesInput(atoms(1, true), true)));
        assertFalse(Mp4AtomScanner.scanAny(new BytesInput(atoms(1, true), true)));
        assertTrue(Mp4AtomScanner.scanAny(new BytesInput(atoms(1, false), true)));
        assertFalse(Mp4AtomScanner.scanAll(new BytesInput(atoms(1, false), true)));
    }

    @Test
    public void badSizesAndUnknownBrandsAreRejected() throws Exception {
        assertFalse(Mp4AtomScanner.scanAny(new BytesInput(atoms(0x69736f6d, false), true))); // isom
        byte[] small = atoms(1, false);
        small[31] = 12; // the 64-bit size is now less than its 16-byte header
        assertFalse(Mp4AtomScanner.scanAny(new BytesInput(small, true)));
        byte[] tiny = atoms(1, false);
        tiny[3] = 12; // ftyp with room for one brand only
        assertFalse(Mp4AtomScanner.scanAny(new BytesInput(tiny, true)));
    }
}
