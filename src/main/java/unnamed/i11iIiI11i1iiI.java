package unnamed;

/** kotlin.collections.CollectionsKt under another name: the members are those of {@link CollectionUtils}. */
public final class i11iIiI11i1iiI extends CollectionUtils {

    private i11iIiI11i1iiI() {
    }
}
