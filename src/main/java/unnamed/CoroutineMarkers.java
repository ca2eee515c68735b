package unnamed;

/** kotlin.coroutines.intrinsics.IntrinsicsKt under another name: the members are those of {@link CoroutineIntrinsics}. */
public final class CoroutineMarkers extends CoroutineIntrinsics {

    private CoroutineMarkers() {
    }
}
