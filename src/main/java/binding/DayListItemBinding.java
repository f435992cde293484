/*
 * Holds the card and date text of one agenda day row. The constructor ignores its layout argument
 * and stores nothing else.
 */
package binding;

import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of event_agenda_day_list_item.
 */
public final class DayListItemBinding {
    public final MaterialCardView root;
    public final TextView date;

    public DayListItemBinding(MaterialCardView root, TextView date, int layout) {
        this.root = root;
        this.date = date;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
