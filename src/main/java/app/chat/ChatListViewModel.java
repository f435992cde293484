package app.chat;

import androidx.lifecycle.l0_2;
import state.StateHolder;

/**
 * Keeps one StateHolder for the lifetime of this view model.
 */
public final class ChatListViewModel extends l0_2 {
    public final StateHolder stateHolder = new StateHolder();
}
