/*
 * Holds the my-agenda screen's swipe-refresh root, a back view, the list and a swipeRefresh field.
 * The constructor stores the four arguments in order and nothing more, so root and swipeRefresh
 * hold whichever views the caller passes.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of event_agenda_my_agenda_fragment.
 */
public final class MyAgendaBinding {
    public final SwipeRefreshLayout root;
    public final View back;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public MyAgendaBinding(SwipeRefreshLayout root, View back, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.back = back;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
