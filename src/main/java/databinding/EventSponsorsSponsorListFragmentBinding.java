/*
 * Keeps the sponsor-list views: the root, a main container and the list. Because the root is the
 * swipe layout, root and swipeRefreshLayout are meant to hold one instance, yet the constructor
 * takes them separately and stores each as passed.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of event_sponsors_sponsor_list_fragment; the root is also the swipe layout. */
public final class EventSponsorsSponsorListFragmentBinding {
    public final SwipeRefreshLayout root;
    public final ConstraintLayout main;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public EventSponsorsSponsorListFragmentBinding(SwipeRefreshLayout root, ConstraintLayout main,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.main = main;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
