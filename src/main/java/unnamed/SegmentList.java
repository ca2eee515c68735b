package unnamed;

import java.util.Collection;

public interface SegmentList extends Collection<SegmentItem>, Indexed {

    @Nullable
    SegmentItem get(final int index);
}
