package agenda.ui;

/**
 * Simple class to store how many agenda items are in the app, and how many are contained in the
 * Calendar application
 *
 * @property agendaItems number of agenda items in the app
 * @property matchesInCalendar number of agenda items contained in the calendar
 */
public final class MyAgendaCalendarMatches {
    public final int agendaItems;
    public final int matchesInCalendar;

    public MyAgendaCalendarMatches(int agendaItems, int matchesInCalendar) {
        this.agendaItems = agendaItems;
        this.matchesInCalendar = matchesInCalendar;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MyAgendaCalendarMatches) {
                MyAgendaCalendarMatches matches = (MyAgendaCalendarMatches) other;
                if (this.agendaItems == matches.agendaItems && this.matchesInCalendar == 
                    matches.matchesInCalendar) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // For example, 2 agenda items with 3 matches hash to 2 * 31 + 3 = 65. Objects that are
        // equal always hash alike.
        return this.agendaItems * 31 + this.matchesInCalendar;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MyAgendaCalendarMatches(agendaItems=");
        builder.append(this.agendaItems).append(", matchesInCalendar=");
        builder.append(this.matchesInCalendar).append(')');
        return builder.toString();
    }

}
