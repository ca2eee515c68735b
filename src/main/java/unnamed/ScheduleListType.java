/*
 * Subclass whose getType() gives the List type ScheduleStore passes to Gson.fromJson.
 */
package unnamed;

import com.zentevan.enttrace.entity.ScheduleItem;

import java.util.List;

public final class ScheduleListType extends GsonTypeBase<List<? extends ScheduleItem>> {}
