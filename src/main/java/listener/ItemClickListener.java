/*
 * Passes the tapped chat row's data to the row holder's onOptionClick callback.
 */
package listener;

import android.view.View;

import app.chat.ChatItem;
import app.chat.ChatListAdapter;
import app.chat.ChatListItem;

/** Tap on a chat row: hands the row's chat to the holder's callback. */
public final class ItemClickListener implements View.OnClickListener {
    public final ChatListAdapter.ItemViewHolder holder;
    public final ChatListItem item;

    public ItemClickListener(ChatListAdapter.ItemViewHolder holder, ChatListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The row's item must be a ChatItem; any other ChatListItem kind throws ClassCastException
        // here.
        holder.onOptionClick.invoke(((ChatItem) item).data);
    }
}
