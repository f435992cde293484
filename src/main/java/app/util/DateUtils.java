/*
 * Truncates a Date to midnight of its own day in the default time zone. For example, 14:35:10.250
 * becomes 00:00:00.000 on the same date.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    /** The same day at 00:00:00.000 in the default time zone. */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
