/*
 * Holds one session-list row: image, name, time, location and a star. One class covers both row
 * layouts, so a caller building it for either layout passes the same kinds of views. The six
 * stored views become final fields, and getRoot returns root.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of event_agenda_session_list_item and event_agenda_session_list_break.
 */
public final class SessionRowBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView location;
    public final TextView name;
    public final ImageView star;
    public final TextView time;

    public SessionRowBinding(ConstraintLayout root, ImageView image, TextView location, ImageView locationIcon, TextView name, ImageView star, TextView time, ImageView timeIcon, int layout) {
        this.root = root;
        this.image = image;
        this.location = location;
        this.name = name;
        this.star = star;
        this.time = time;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
