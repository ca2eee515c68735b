/*
 * A collection of SegmentItem entries that can also be read by index, where get may return null.
 */
package unnamed;

import java.util.Collection;
import org.jetbrains.annotations.Nullable;

public interface SegmentList extends Collection<SegmentItem>, Indexed {

    @Nullable
    SegmentItem get(final int index);
}
