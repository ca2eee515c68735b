/*
 * Defines a play order over child indices. The default order keeps a shuffled permutation and its
 * inverse, so each next or previous lookup is two array reads.
 */
package unnamed;

import java.util.Random;

/** The order in which the children of a concatenation are played when shuffled. */
public interface ShuffleOrder {

    int getLength();

    /** The index after {@code index}, or -1 after the last. */
    int getNextIndex(int index);

    /** The index before {@code index}, or -1 before the first. */
    int getPreviousIndex(int index);

    int getFirstIndex();

    int getLastIndex();

    /** A random order. */
    final class DefaultShuffleOrder implements ShuffleOrder {

        private final int[] shuffled;
        private final int[] indexInShuffled;

        public DefaultShuffleOrder(int length) {
            this(length, new Random());
        }

        public DefaultShuffleOrder(int length, Random random) {
            shuffled = new int[length];
            for (int i = 0; i < length; i++) {
                // Inside-out shuffle: i goes to a random slot from 0 to i, and the value there
                // moves to slot i, which yields a uniform permutation. A length of 0 leaves both
                // arrays empty.
                int swap = random.nextInt(i + 1);
                shuffled[i] = shuffled[swap];
                shuffled[swap] = i;
            }
            indexInShuffled = new int[length];
            for (int i = 0; i < length; i++) {
                // This is the inverse permutation. With shuffled {2,0,1}, indexInShuffled becomes
                // {1,2,0}, so getNextIndex(2) reads position 0+1 and returns 0.
                indexInShuffled[shuffled[i]] = i;
            }
        }

        @Override
        public int getLength() {
            return shuffled.length;
        }

        @Override
        public int getNextIndex(int index) {
            int next = indexInShuffled[index] + 1;
            return next < shuffled.length ? shuffled[next] : -1;
        }

        @Override
        public int getPreviousIndex(int index) {
            int previous = indexInShuffled[index] - 1;
            return previous >= 0 ? shuffled[previous] : -1;
        }

        @Override
        public int getFirstIndex() {
            // An empty order has no first or last index and reports -1, the same value used for
            // the end.
            return shuffled.length > 0 ? shuffled[0] : -1;
        }

        @Override
        public int getLastIndex() {
            return shuffled.length > 0 ? shuffled[shuffled.length - 1] : -1;
        }
    }
}
