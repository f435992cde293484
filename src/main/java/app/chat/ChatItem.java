/*
 * Wraps one ChatData as a chat-list row whose type is ITEM and whose id is the hash of the chat's
 * name, widened to long. Equality and hashCode cover data and type but not id, which follows from
 * data anyway.
 */
package app.chat;

import com.ralrolor.android.ui.event.chat.chatList.ChatListItemType;
import kotlin.jvm.internal.Intrinsics;

public final class ChatItem extends ChatListItem {
    public final ChatData data;
    public final ChatListItemType type;
    public final long id;

    // Bit 2 of mask selects the default type.
    public ChatItem(ChatData data, ChatListItemType type, int mask) {
        super(null);
        ChatListItemType resolvedType;
        // The type parameter is never read; with bit 2 the type is ITEM, otherwise it stays null
        // and the following null check throws, so callers must pass a mask with bit 2 set, as the
        // adapter does with mask 2.
        if ((mask & 2) != 0) {
            resolvedType = ChatListItemType.ITEM;
        } else {
            resolvedType = null;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(resolvedType, "type");
        this.data = data;
        this.type = resolvedType;
        // For example the name "a" gives id 97; chats with equal names share an id, which
        // DiffCallback treats as the same row.
        this.id = data.name.hashCode();
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public ChatListItemType getType() {
        return this.type;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatItem)) {
            return false;
        }
        ChatItem chatItem = (ChatItem) o;
        if (!Intrinsics.areEqual(this.data, chatItem.data)) {
            return false;
        }
        return this.type == chatItem.type;
    }

    public int hashCode() {
        return (this.data.hashCode() * 31) + this.type.hashCode();
    }

    public String toString() {
        return "Item(data=" + this.data + ", type=" + this.type + ')';
    }
}
