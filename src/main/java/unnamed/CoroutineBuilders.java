package unnamed;

/** kotlinx.coroutines.BuildersKt under another name: the members are those of {@link BuildersKt}. */
public final class CoroutineBuilders extends BuildersKt {

    private CoroutineBuilders() {
    }
}
