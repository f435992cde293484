/*
 * Holds references to the my-points screen's views, passed once through the constructor in
 * parameter order and never reassigned. root and swipeRefresh have the same type, as do the two
 * TextViews, so swapping such arguments still compiles and goes unnoticed.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of event_leaderboard_my_points_fragment. */
public final class FragmentMyPointsBinding {
    public final SwipeRefreshLayout root;
    public final ImageView image;
    public final TextView jobTitleAndCompany;
    public final ConstraintLayout main;
    public final TextView name;
    public final RecyclerView recyclerView;
    public final View separatorTotalPoints;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are stored as given, without checks. A null view passed here only shows up when
     * its field is used.
     */
    public FragmentMyPointsBinding(SwipeRefreshLayout root, ImageView image, TextView jobTitleAndCompany,
            ConstraintLayout main, TextView name, RecyclerView recyclerView, View separatorTotalPoints,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.image = image;
        this.jobTitleAndCompany = jobTitleAndCompany;
        this.main = main;
        this.name = name;
        this.recyclerView = recyclerView;
        this.separatorTotalPoints = separatorTotalPoints;
        this.swipeRefresh = swipeRefresh;
    }
}
