/*
 * Parses an X.509 certificate from a string and returns a text summary: its subject, its validity
 * dates and a status suffix for expired, not yet valid or currently valid. Every label in that
 * text comes from decodeString, which XORs a byte array with a repeating key and reads the result
 * as UTF-8. xorBytes writes into the array it is given and returns that same array, so
 * decodeString overwrites its input.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CertificateInspector {
    /**
     * Each byte is XORed with the key byte at a cycling position; with a 2-byte key and a 5-byte
     * sequence the key positions used are 0, 1, 0, 1, 0.
     */
    private static byte[] xorBytes(byte[] sequence, byte[] key) {
        int keyIndex = 0;
        // The class name lengths cancel out, so the bound is sequence.length.
        for (int index = 0; index < CertificateInspector.class.getName().length() + sequence.length - CertificateInspector.class.getName().length(); index++) {
            // Wraps the key index back to zero, so a non-empty sequence needs a non-empty key or
            // key[0] throws ArrayIndexOutOfBoundsException.
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            sequence[index] = (byte) (sequence[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return sequence;
    }

    public static String decodeString(byte[] sequence, byte[] key) {
        return new String(xorBytes(sequence, key), StandardCharsets.UTF_8);
    }

    public static String describeCertificate(String certSource) {
        // getBytes() encodes the text in the platform default charset before it reaches the
        // certificate factory.
        ByteArrayInputStream certStream = new ByteArrayInputStream(certSource.getBytes());
        X509Certificate certificate;
        try {
            CertificateFactory factory =
                    CertificateFactory.getInstance("X.509"); // the only factory type that makes an X509Certificate
            certificate = (X509Certificate) factory.generateCertificate(certStream);
        } catch (CertificateException exception) {
            // Input that cannot be parsed yields a fixed label rather than an exception.
            return decodeString(new byte[]{}, new byte[]{});
        }

        // getDateTimeInstance() also follows the default locale and time zone, so the printed
        // dates vary by device settings.
        DateFormat dtFormat =
                DateFormat.getDateTimeInstance(); // blank pattern: the framework's date-time format

        // The summary is built as label, subject name in getName's X.500 form, label, notBefore,
        // label, notAfter.
        String info = decodeString(new byte[]{}, new byte[]{}) +
                certificate.getSubjectX500Principal().getName() +
                decodeString(new byte[]{}, new byte[]{}) +
                dtFormat.format(certificate.getNotBefore()) +
                decodeString(new byte[]{}, new byte[]{}) +
                dtFormat.format(certificate.getNotAfter());

        try {
            // checkValidity compares against the current clock, so the same certificate can get a
            // different suffix on a later call.
            certificate.checkValidity();
        } catch (CertificateExpiredException exception) {
            return info + decodeString(new byte[]{}, new byte[]{});
        } catch (CertificateNotYetValidException exception) {
            return info + decodeString(new byte[]{}, new byte[]{});
        }

        return info + decodeString(new byte[]{}, new byte[]{});
    }
}
