/*
 * Immutable value holding a calendar's id, name and color, with equality, hashing and a text form
 * that each cover all three fields.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a calendar.
 *
 * @property calendarId The calendar ID.
 * @property calendarName The calendar name.
 * @property color The calendar color.
 */
public final class CalendarInfo {
    public final long calendarId;
    public final String calendarName;
    public final int color;
    public CalendarInfo(long calendarId, String calendarName, int color) {
        this.calendarId = calendarId;
        this.calendarName = calendarName;
        this.color = color;
    }
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarInfo)) return false;
        CalendarInfo other = (CalendarInfo) o;
        return calendarId == other.calendarId
            && Intrinsics.areEqual(calendarName, other.calendarName)
            && color == other.color;
    }
    /**
     * Combines the id folded to an int, the name hash and the color with multiplier 31; the name
     * is dereferenced here, so it must be non-null even though equals accepts a null name through
     * areEqual.
     */
    public int hashCode() { return (((int)(calendarId ^ (calendarId >>> 32))) * 31
        + calendarName.hashCode()) * 31 + color; }
    public String toString() { return "CalendarInfo(id=" + calendarId
        + ", name=" + calendarName + ", color=" + color + ')'; }
}
