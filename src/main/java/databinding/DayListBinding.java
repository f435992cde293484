/*
 * Keeps the day-list screen's views: a pull-to-refresh root, a main container, a my-agenda card
 * and the list. root and swipeRefreshLayout share the type SwipeRefreshLayout and may be given the
 * same view; nothing here requires them to differ, and the constructor only stores what it
 * receives.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of event_agenda_day_list_fragment.
 */
public final class DayListBinding {
    public final SwipeRefreshLayout root;
    public final ConstraintLayout main;
    public final MaterialCardView myAgenda;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public DayListBinding(SwipeRefreshLayout root, ConstraintLayout main, MaterialCardView myAgenda, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.main = main;
        this.myAgenda = myAgenda;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
