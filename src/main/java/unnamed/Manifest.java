package unnamed;

import java.util.List;

/** A manifest that can be cut down to some of its streams. */
public interface Manifest<M, K> {

    /** A copy holding only the streams of the given keys. */
    M filter(List<K> streamKeys);
}
