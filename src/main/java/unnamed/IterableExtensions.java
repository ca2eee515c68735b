package unnamed;

/** kotlin.collections.CollectionsKt under another name: the members are those of {@link CollectionUtils}. */
public final class IterableExtensions extends CollectionUtils {

    private IterableExtensions() {
    }
}
