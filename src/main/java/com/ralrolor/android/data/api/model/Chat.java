/*
 * Immutable value for one chat entry, with a name, a URL and an integer sort position, each bound
 * to a capitalized JSON key and handled by ChatJsonAdapter. Equality, hashing and the text form
 * all use the same three fields.
 */
package com.ralrolor.android.data.api.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Chat {
    @Json(name = "Name")
    public final String name;
    @Json(name = "URL")
    public final String url;
    @Json(name = "SortOrder")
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
        if (!Intrinsics.areEqual(this.name, chat.name)) return false;
        if (!Intrinsics.areEqual(this.url, chat.url)) return false;
        if (this.sortOrder != chat.sortOrder) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 combination of the three fields; sortOrder is added as its raw int, so a
        // name and url pair with sortOrder 3 hashes exactly 3 above the same pair with 0.
        int result = this.name.hashCode();
        result = 31 * result + this.url.hashCode();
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
