/*
 * Value holder for one agenda day that wraps a single Date; equality and hashing use only that
 * date, so two items with the same date count as the same item.
 */
package agenda.day;

import java.util.Date;
import java.util.Objects;

public final class DayItem {
    public final Date date;

    public DayItem(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayItem)) return false;
        return Objects.equals(date, ((DayItem) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "DayItem(date=" + date + ")";
    }
}
