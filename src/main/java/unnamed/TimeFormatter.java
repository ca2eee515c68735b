/*
 * Gives the full weekday name for a millisecond timestamp, using the default locale and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化：给出时间戳对应的星期
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    public static String format(long millis) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(millis));
    }
}
