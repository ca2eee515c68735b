package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The scope AdLoader launches its load coroutine in: kotlinx.coroutines.GlobalScope. */
public final class Dispatchers2 {

    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private Dispatchers2() {
    }
}
