/*
 * Holds the title row of the session details: the root, the session name and the star image,
 * stored as given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of event_agenda_session_details_list_title.
 */
public final class TitleItemBinding {
    public final LinearLayout root;
    public final TextView name;
    public final ImageView star;

    public TitleItemBinding(LinearLayout root, TextView name, ImageView star) {
        this.root = root;
        this.name = name;
        this.star = star;
    }
}
