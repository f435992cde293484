package app.calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents basic event info.
 *
 * @property eventId The event ID.
 * @property beginMillis The event start time in milliseconds.
 * @property endMillis The event end time in milliseconds.
 * @property title The event title.
 */
public final class EventInfo {
    public final long eventId;
    public final long beginMillis;
    public final long endMillis;
    public final String title;
    public EventInfo(long eventId, long beginMillis, long endMillis, String title) {
        this.eventId = eventId;
        this.beginMillis = beginMillis;
        this.endMillis = endMillis;
        this.title = title;
    }
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventInfo)) return false;
        EventInfo other = (EventInfo) o;
        return eventId == other.eventId
            && beginMillis == other.beginMillis
            && endMillis == other.endMillis
            && Intrinsics.areEqual(title, other.title);
    }
    /**
     * title must be non-null, because title.hashCode() is called. The constructor does not check
     * that beginMillis <= endMillis.
     */
    public int hashCode() {
        long id = eventId;
        long begin = beginMillis;
        long end = endMillis;
        // Each long is folded by XORing its high and low halves. For example, 2^32 + 5 folds to 1
        // ^ 5 = 4.
        int result = (int)(id ^ (id >>> 32));
        result = 31 * result + (int)(begin ^ (begin >>> 32));
        result = 31 * result + (int)(end ^ (end >>> 32));
        result = 31 * result + title.hashCode();
        return result;
    }
    public String toString() { return "EventInfo(id=" + eventId
        + ", beginMillis=" + beginMillis + ", endMillis=" + endMillis
        + ", title=" + title + ')'; }
}
