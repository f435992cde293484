/*
 * Holds one my-points row: a category text, the points value and its label; getRoot returns the
 * row's ConstraintLayout. The three TextView arguments come one after another, so the caller's
 * order decides which text lands in which field.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of event_leaderboard_my_points_list_item. */
public final class MyPointsListItemBinding {
    public final ConstraintLayout rootView;
    public final TextView category;
    public final TextView points;
    public final TextView pointsLabel;

    public MyPointsListItemBinding(ConstraintLayout rootView, TextView category, TextView points, TextView pointsLabel) {
        this.rootView = rootView;
        this.category = category;
        this.points = points;
        this.pointsLabel = pointsLabel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
