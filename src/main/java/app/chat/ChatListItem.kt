/*
 * Abstract base for rows of the chat list; every subclass supplies an id and a ChatListItemType.
 */
package app.chat

import com.ralrolor.android.ui.event.chat.chatList.ChatListItemType

/**
 * A row of the chat list: a chat or the empty placeholder. The constructor argument is unused.
 */
abstract class ChatListItem(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    abstract fun getId(): Long
    abstract fun getType(): ChatListItemType
}
