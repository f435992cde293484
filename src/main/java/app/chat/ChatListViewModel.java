package app.chat;

import androidx.lifecycle.ViewModel;
import repository.Repository;

/**
 * Keeps one Repository for the lifetime of this view model.
 */
public final class ChatListViewModel extends ViewModel {
    public final Repository repository = new Repository();
}
