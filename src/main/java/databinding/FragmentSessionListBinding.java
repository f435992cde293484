/*
 * Holds the session list's swipe-refresh root, a back view, the list and a swipe-refresh field.
 * back is typed as plain View, so any view type can fill it, and the constructor stores all four
 * arguments unchanged.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of event_agenda_session_list_fragment.
 */
public final class FragmentSessionListBinding {
    public final SwipeRefreshLayout root;
    public final View back;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentSessionListBinding(SwipeRefreshLayout root, View back, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.back = back;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
