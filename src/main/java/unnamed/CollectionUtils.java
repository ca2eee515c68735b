/*
 * Static forwarders to kotlin.collections.CollectionsKt for Java callers. Most calls pass straight
 * through: listOf, asList and createList make the same call, as do toMutableList and newArrayList.
 * toArrayList copies with the ArrayList constructor, and joinToString fills the defaults from a
 * bit mask before delegating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * kotlin.collections.CollectionsKt as the code here calls it: its members under the names used
 * here, and the synthetic joinToString$default form. ListFactory, IterableExtensions, ListOps
 * and ListItems are the same class under other names.
 */
public class CollectionUtils {

    protected CollectionUtils() {
    }

    // Building lists.

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> createList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Unlike listOf, the result is a mutable ArrayList.
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        // Throws ArithmeticException; Kotlin calls it when an Int index counter overflows.
        CollectionsKt.throwIndexOverflow();
    }

    // Copies.

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static <T> List<T> newArrayList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        // Always a new list, so changing it leaves the input untouched.
        return new ArrayList<>(collection);
    }

    // Reading.

    public static <T> T first(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list; getItemAt gives null instead.
        return CollectionsKt.first(list);
    }

    public static <T> T getItemAt(List<? extends T> list, int index) {
        // An index outside 0 until size gives null instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        // A negative count throws IllegalArgumentException; a count beyond the size returns every
        // element.
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> takeLast(List<? extends T> list, int count) {
        return CollectionsKt.takeLast(list, count);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // Returns a new stable-sorted list; the input is not reordered.
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static double averageOf(Iterable<Double> iterable) {
        // An empty iterable gives NaN.
        return CollectionsKt.averageOfDouble(iterable);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        // Gives the size when the iterable is a Collection, else defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    // Changing.

    public static <T> boolean removeIf(List<T> list, Function1<? super T, Boolean> predicate) {
        // Removes matching elements in place and returns whether any were removed.
        return CollectionsKt.removeAll(list, predicate);
    }

    /** joinToString$default: bits 1 to 6 of the mask take the defaults of separator ... transform. */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, int limit, CharSequence truncated,
                                          Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        // For example, mask 62 sets every bit but 1, so only the caller's separator is kept; the
        // marker is ignored.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 8) != 0) {
            // A limit of -1 means no limit, so truncated only appears when a limit is given.
            limit = -1;
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        if ((mask & 32) != 0) {
            // With no transform, each element is appended as itself if it is a CharSequence or
            // Char, else by toString.
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform);
    }
}
