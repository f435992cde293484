/*
 * Holds one overall leaderboard row's views, set once by the constructor in parameter order. name,
 * jobTitleAndCompany, points and pointsLabel are all TextViews, and image and trophy are both
 * ImageViews, so mixed-up arguments still compile.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of event_leaderboard_overall_list_item. */
public final class OverallListItemBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Barrier places itself at the outer edge of the views it references, so
     * views constrained to it shift with the widest of them.
     */
    public final Barrier barrier;
    public final ImageView image;
    public final TextView jobTitleAndCompany;
    public final TextView name;
    public final TextView points;
    public final TextView pointsLabel;
    public final View separator;
    public final ImageView trophy;

    public OverallListItemBinding(ConstraintLayout root, Barrier barrier, ImageView image, TextView jobTitleAndCompany,
            TextView name, TextView points, TextView pointsLabel, View separator, ImageView trophy) {
        this.root = root;
        this.barrier = barrier;
        this.image = image;
        this.jobTitleAndCompany = jobTitleAndCompany;
        this.name = name;
        this.points = points;
        this.pointsLabel = pointsLabel;
        this.separator = separator;
        this.trophy = trophy;
    }
}
