/*
 * Placeholder row shown in the chat list when there are no chats. The mask constructor substitutes
 * defaults chosen by bit flags, and the no-argument constructor uses mask 3, giving id -1 and type
 * EMPTY. Equality and hashCode cover both id and type.
 */
package app.chat;

import com.ralrolor.android.ui.event.chat.chatList.ChatListItemType;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyChatItem extends ChatListItem {
    public final long id;
    public final ChatListItemType type;

    // Bit 1 of mask selects the default id, bit 2 the default type.
    public EmptyChatItem(long id, ChatListItemType type, int mask) {
        super(null);
        if ((mask & 1) != 0) {
            // The id argument is replaced, so with mask 3 the 0L passed by the adapter becomes -1.
            id = -1L;
        }
        ChatListItemType resolvedType;
        // The type is taken from the argument. Without bit 2 that argument is kept, and with bit 2 it
        // is EMPTY.
        if ((mask & 2) != 0) {
            resolvedType = ChatListItemType.EMPTY;
        } else {
            resolvedType = type;
        }
        // Without bit 2, a null type argument is rejected here.
        Intrinsics.checkNotNullParameter(resolvedType, "type");
        this.id = id;
        this.type = resolvedType;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public ChatListItemType getType() {
        return this.type;
    }

    public EmptyChatItem() {
        this(0L, null, 3);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyChatItem)) {
            return false;
        }
        EmptyChatItem emptyChatItem = (EmptyChatItem) o;
        if (this.id != emptyChatItem.id) {
            return false;
        }
        return this.type == emptyChatItem.type;
    }

    public int hashCode() {
        long j = this.id;
        return (((int) (j ^ (j >>> 32))) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "Empty(id=" + this.id + ", type=" + this.type + ')';
    }
}
