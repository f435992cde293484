/*
 * Holds the session detail screen's swipe-refresh root, a back view and the RecyclerView that
 * shows the details; the constructor only assigns them.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of event_agenda_session_details_fragment.
 */
public final class SessionDetailsBinding {
    public final SwipeRefreshLayout root;
    public final View back;
    public final RecyclerView recyclerView;

    public SessionDetailsBinding(SwipeRefreshLayout root, View back, RecyclerView recyclerView) {
        this.root = root;
        this.back = back;
        this.recyclerView = recyclerView;
    }
}
