/*
 * Immutable chat entry holding a non-null name and url plus an integer sortOrder, which
 * ChatComparator uses for ordering. Value equality covers all three fields, and the name alone
 * also determines the id of the ChatItem row built from it.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ChatData {

    public final String name;
    public final String url;
    public final int sortOrder;

    public ChatData(String name, String url, int sortOrder) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.url = url;
        this.sortOrder = sortOrder;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatData)) return false;
        ChatData chatData = (ChatData) o;
        if (!Intrinsics.areEqual(this.name, chatData.name)) return false;
        if (!Intrinsics.areEqual(this.url, chatData.url)) return false;
        return this.sortOrder == chatData.sortOrder;
    }

    /**
     * Standard 31-multiplier combination; for example name "a" (hash 97), url "b" (hash 98) and
     * sortOrder 1 give (97*31+98)*31+1 = 96256.
     */
    public int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.url.hashCode();
        result = 31 * result + this.sortOrder;
        return result;
    }

    public String toString() {
        return "ChatData(name=" + this.name + ", url=" + this.url + ", sortOrder=" + this.sortOrder + ')';
    }
}
