/*
 * Holds one sponsor list row: the booth and name texts, the logo image and two guidelines, all
 * fixed at construction. It shares its simple name with the PDF screen's binding in the binding
 * package.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** View binding of event_sponsors_sponsor_list_item. */
public final class ScreenBinding {
    public final ConstraintLayout rootView;
    public final TextView booth;
    /**
     * Guidelines are never drawn; they only anchor constraints, so they carry no content to fill.
     */
    public final Guideline horizontalCenter;
    public final ImageView image;
    public final TextView name;
    public final Guideline verticalCenter;

    public ScreenBinding(ConstraintLayout rootView, TextView booth, Guideline horizontalCenter, ImageView image,
            TextView name, Guideline verticalCenter) {
        this.rootView = rootView;
        this.booth = booth;
        this.horizontalCenter = horizontalCenter;
        this.image = image;
        this.name = name;
        this.verticalCenter = verticalCenter;
    }
}
