package unnamed;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Media kept on disk, one file per resource key. A resource is written to a temporary file and only
 * counts as cached once it is complete.
 */
public final class Cache {

    public final File directory;

    public Cache(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public File getFile(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%064x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The length of the cached resource, or -1 if it is not cached. */
    public long getContentLength(String key) {
        File file = getFile(key);
        return file.isFile() ? file.length() : -1;
    }

    /** A new temporary file for writing the resource. */
    public File startFile(String key) throws IOException {
        return File.createTempFile("part", ".tmp", directory);
    }

    /** Makes a completely written temporary file the cached resource. */
    public void commitFile(String key, File file) throws IOException {
        if (!file.renameTo(getFile(key))) {
            throw new IOException("Cannot commit " + file);
        }
    }

    public void removeResource(String key) {
        getFile(key).delete();
    }
}
