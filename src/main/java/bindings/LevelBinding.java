/*
 * Holds the sponsor list's level row: a LinearLayout with one text field named date. The int
 * constructor argument is not stored.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of event_sponsors_sponsor_list_level. The int argument is unused. */
public final class LevelBinding {
    public final LinearLayout rootView;
    public final TextView date;

    public LevelBinding(LinearLayout rootView, TextView date, int unused) {
        this.rootView = rootView;
        this.date = date;
    }
}
