package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines.SupervisorKt as the code here calls it: the synthetic SupervisorJob$default form. */
public final class SupervisorKt {

    private SupervisorKt() {
    }

    /** SupervisorJob$default: bit 1 of the mask makes a job without a parent. */
    public static CompletableJob SupervisorJob(Job parent, int mask, Object marker) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(parent);
    }
}
