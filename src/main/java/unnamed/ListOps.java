package unnamed;

/** kotlin.collections.CollectionsKt under another name: the members are those of {@link CollectionUtils}. */
public final class ListOps extends CollectionUtils {

    private ListOps() {
    }
}
