/*
 * Holds a presenter row: the image, the name, and one line with job title and company. The
 * constructor stores the root and these three views in final fields, and there is no getRoot, so
 * the row is reached through root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of event_agenda_session_details_list_presenter.
 */
public final class PresenterItemBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView jobTitleAndCompany;
    public final TextView name;

    public PresenterItemBinding(ConstraintLayout root, ImageView image, TextView jobTitleAndCompany, TextView name, View separator) {
        this.root = root;
        this.image = image;
        this.jobTitleAndCompany = jobTitleAndCompany;
        this.name = name;
    }
}
