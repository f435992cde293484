package com.ralrolor.android.data.api.model;

import jb.q_2;
import jb.t_2;

/**
 * The JSON keys are capitalised as given in each name attribute, and the adapter uses these same
 * strings.
 */
@t_2(generateAdapter = true)
public final class Chat {
    @q_2(name = "Name")
    public final String name;
    @q_2(name = "URL")
    public final String url;
    @q_2(name = "SortOrder")
    public final int sortOrder;

    public Chat(String name, String url, int sortOrder) {
        this.name = name;
        this.url = url;
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Chat)) return false;
        Chat chat = (Chat) o;
        if (!hc.a_2.d(this.name, chat.name)) return false;
        if (!hc.a_2.d(this.url, chat.url)) return false;
        if (this.sortOrder != chat.sortOrder) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This dereferences name and url, so an instance with either one null would throw here.
        // The adapter never builds such an instance.
        int result = this.name.hashCode();
        result = 31 * result + this.url.hashCode();
        // sortOrder is added unchanged, so chats that differ only by order 1 and 2 get hashes one
        // apart.
        result = 31 * result + this.sortOrder;
        return result;
    }

    @Override
    public String toString() {
        return "Chat(" +
                "name=" + this.name + ", " +
                "url=" + this.url + ", " +
                "sortOrder=" + this.sortOrder + ')';
    }
}
