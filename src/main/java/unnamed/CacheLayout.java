/*
 * Groups a cache directory with the collaborators that name, encode and limit cached entries, and
 * maps a key to its file inside that directory.
 */
package unnamed;

import java.io.File;

public class CacheLayout {
    public final File directory;
    public final NameGenerator nameGenerator;
    public final Encoder encoder;
    public final CachePolicy policy;
    public final HeaderProvider limiter;

    public CacheLayout(File directory, NameGenerator nameGenerator, Encoder encoder, CachePolicy policy, HeaderProvider limiter) {
        this.directory = directory;
        this.nameGenerator = nameGenerator;
        this.encoder = encoder;
        this.policy = policy;
        this.limiter = limiter;
    }

    /**
     * Returns the file in the directory whose name is generated from the given key.
     */
    public File fileFor(String url) {
        // The name depends only on nameGenerator, so keys that generate the same name share one
        // file; the File itself is only a path and is not created.
        String fileName = nameGenerator.generate(url);
        return new File(directory, fileName);
    }
}
