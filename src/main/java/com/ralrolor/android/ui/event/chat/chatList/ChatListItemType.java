/*
 * Declares two chat list item kinds, ITEM and EMPTY.
 */
package com.ralrolor.android.ui.event.chat.chatList;

public enum ChatListItemType {
    ITEM,
    EMPTY;

    ChatListItemType() {
    }
}
