/*
 * Keeps a time or location row's root LinearLayout and its TextView; both row layouts share this
 * class, and only these two views are stored.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of event_agenda_session_details_list_time and _location.
 */
public final class TimeLocationItemBinding {
    public final LinearLayout root;
    public final TextView text;

    public TimeLocationItemBinding(LinearLayout root, TextView text, ImageView icon, LinearLayout content, int layout) {
        this.root = root;
        this.text = text;
    }
}
