/*
 * Hands each chat list that the LiveData delivers to the fragment's adapter, through the setter of
 * the adapter's delegated chatList property.
 */
package observer;

import androidx.lifecycle.Observer;

import app.chat.ChatListAdapter;

import com.ralrolor.android.ui.event.chat.chatList.ChatListFragment;

import java.util.List;

/** Puts the loaded chats into the list adapter, which rebuilds its rows. */
public final class ChatListObserver implements Observer<List> {
    public final ChatListFragment fragment;

    public ChatListObserver(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List chatList) {
        ChatListAdapter adapter = (ChatListAdapter) fragment.adapter.getValue();
        // It calls the delegate's setValue directly, passing the adapter and the property's
        // metadata just as a Kotlin property assignment would.
        adapter.chatList.setValue(adapter, ChatListAdapter.chatListProperties[0], chatList);
    }
}
