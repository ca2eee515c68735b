package unnamed;

/** kotlin.collections.CollectionsKt under another name: the members are those of {@link CollectionUtils}. */
public final class ListItems extends CollectionUtils {

    private ListItems() {
    }
}
