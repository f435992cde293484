/*
 * Orders DayItem objects chronologically by their date field; compareValues ranks a null date
 * before any non-null one.
 */
package agenda.day;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DayComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((DayItem) a).date, ((DayItem) b).date);
    }
}
