/*
 * Holds a day row's root LinearLayout and the TextView for its date; the constructor keeps those
 * two views as given.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of event_agenda_my_agenda_day.
 */
public final class DayBinding {
    public final LinearLayout root;
    public final TextView date;

    public DayBinding(LinearLayout root, TextView date, int layout) {
        this.root = root;
        this.date = date;
    }
}
