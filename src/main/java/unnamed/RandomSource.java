package unnamed;

import kotlin.random.Random;

/** kotlin.random.Random under the name the decompiler gave it: DEFAULT is Random.Default. */
public final class RandomSource {

    public static final Random DEFAULT = Random.Default;

    private RandomSource() {
    }
}
