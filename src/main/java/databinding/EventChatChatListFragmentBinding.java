/*
 * Holds the chat list screen's root, a main container and the RecyclerView. getRoot returns
 * rootView, a separate field from main even though both are ConstraintLayout, so the argument
 * order decides which is which.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of event_chat_chat_list_fragment. */
public final class EventChatChatListFragmentBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout main;
    public final RecyclerView recyclerView;

    public EventChatChatListFragmentBinding(ConstraintLayout rootView, ConstraintLayout main, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.main = main;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
