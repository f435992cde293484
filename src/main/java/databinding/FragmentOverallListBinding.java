/*
 * Holds the overall leaderboard list screen: a root and a main ConstraintLayout, the RecyclerView
 * and a swipe-refresh layout. Because the root is a ConstraintLayout, the swipe layout here cannot
 * be the root, and getRoot returns the root ConstraintLayout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of event_leaderboard_overall_list_fragment. */
public final class FragmentOverallListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout main;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentOverallListBinding(ConstraintLayout root, ConstraintLayout main, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.main = main;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
