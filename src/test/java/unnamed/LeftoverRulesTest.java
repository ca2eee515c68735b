/*
 * Plain JUnit checks of small helpers: certificate description, hex and key handling in
 * CryptoUtil, the process matcher, token filters, a growable long list and an int holder. The
 * certificate test runs the JDK's keytool in a child process. The token test swaps a static table
 * and restores it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Plain rules of the leftover helpers: certificate and payload readers, process matcher, tokens, small value types. */
public class LeftoverRulesTest {

    /**
     * Runs a command with stderr dropped, reads stdout as ASCII and requires exit code 0. Stdout
     * is drained before waitFor so a full pipe cannot stall the child.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
        assertEquals(0, process.waitFor());
        return out;
    }

    @Test
    public void certificateInspectorNamesTheSubjectOfACertificate() throws Exception {
        // Uses the keytool of the JDK running the tests, so no outside tool is needed.
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        String store = new File(Files.createTempDirectory("cert").toFile(), "keys.p12").getPath();
        // Creates a fresh RSA key in a temporary PKCS12 store, valid for two days, so its start
        // date is the current day.
        run(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "me", "-dname", "CN=Status Check, O=Enttrace",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store, "-storepass", "secret1", "-keypass", "secret1");
        // -rfc exports the certificate as PEM text.
        String pem = run(keytool, "-exportcert", "-rfc", "-alias", "me", "-keystore", store, "-storepass", "secret1");

        // The subject is expected in compact form, with no space after the comma.
        assertTrue(CertificateInspector.describeCertificate(pem).contains("CN=Status Check,O=Enttrace"));
        // The current year modulo 100, as text, which should appear among the validity dates in
        // the description.
        String thisYear = String.valueOf(java.time.Year.now().getValue() % 100);
        assertTrue(CertificateInspector.describeCertificate(pem).contains(thisYear));
        // Text without a certificate gives an empty description.
        assertEquals("", CertificateInspector.describeCertificate("no certificate"));
    }

    @Test
    public void cryptoUtilReadsHexCutsTheKeyAndGivesEmptyJsonForAPayloadItCannotOpen() {
        // 0xff maps to -1 as a signed byte; null input gives an empty array.
        assertArrayEquals(new byte[]{0, -1, 127}, CryptoUtil.hexToBytes("00ff7f"));
        assertEquals(0, CryptoUtil.hexToBytes(null).length);
        String half = "0123456789abcdef0123456789abcdef0123456789";
        // half is 42 characters long; joined with itself it makes 84, and buildKey keeps the first
        // 64.
        assertEquals((half + half).substring(0, 64), CryptoUtil.buildKey(half, half));

        // Input that cannot be decrypted yields JSON with no entries, not an exception, and its
        // signature check fails.
        assertEquals(0, CryptoUtil.decryptToJson("not a payload", half, half).length());
        assertFalse(CryptoUtil.verifySignature("not a payload", half, half));
    }

    @Test
    public void processMatcherAnswersWhetherTheNameIsRegistered() {
        Command command = new Command();
        command.register("process", new ProcessMatcher(command));
        // The matcher answers "1" for the registered name "process" and "0" for "other".
        assertEquals("1", command.dispatch("process", "process"));
        assertEquals("0", command.dispatch("process", "other"));
    }

    @Test
    public void tokenFilterIsPrimaryAtAnEvenPlaceAndSecondaryAtAnOddOne() {
        FilterGroup group = new FilterGroup();
        TokenFilter unlisted = new TokenFilter("a", group);
        // Against the normal table, "a" is neither primary nor secondary.
        assertFalse(unlisted.isPrimary() || unlisted.isSecondary());
        String[] table = LunarCalendar.filterValues;
        // Even indexes hold primary tokens and odd ones secondary: "B" at 2 is primary, "b" at 3
        // is secondary, and "c" is absent.
        LunarCalendar.filterValues = new String[]{"A", "a", "B", "b"};
        try {
            assertTrue(new TokenFilter("B", group).isPrimary());
            TokenFilter secondary = new TokenFilter("b", group);
            assertTrue(secondary.isSecondary() && !secondary.isPrimary());
            assertFalse(new TokenFilter("c", group).isPrimary());
        } finally {
            // Restored in finally so the static table comes back even if an assertion fails.
            LunarCalendar.filterValues = table;
        }
    }

    @Test
    public void longListGrowsPastItsCapacityAndChecksIndexes() {
        // Capacity 1 with three adds forces the backing array to grow.
        LongList list = new LongList(1);
        list.add(5);
        list.add(6);
        list.add(7);
        assertArrayEquals(new long[]{5, 6, 7}, list.toArray());
        try {
            // The size is 3, so index 3 is one past the end.
            list.get(3);
            fail("an index past the size is refused");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void intHoldersAreEqualByValue() {
        assertEquals(IntHolder.ZERO, new IntHolder(0));
        assertEquals(IntHolder.ZERO.hashCode(), new IntHolder(0).hashCode());
        assertNotEquals(IntHolder.ZERO, new IntHolder(1));
        // An Integer 0 is a different type, so it is not equal.
        assertNotEquals(IntHolder.ZERO, 0);
    }
}
