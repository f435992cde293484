/*
 * Immutable response holding the list of starred session ids, read from the JSON key
 * Session_ZNIS_Starred, with equality and hashing delegated to that list.
 */
package com.ralrolor.android.data.api.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SessionStarResponse {

    @Json(name = "Session_ZNIS_Starred")
    public final List<Integer> starredSessionIds;

    public SessionStarResponse(List<Integer> starredSessionIds) {
        this.starredSessionIds = starredSessionIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionStarResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.starredSessionIds, ((SessionStarResponse) obj).starredSessionIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes. The list must be non-null, which the adapter guarantees
        // whenever it builds the object.
        return this.starredSessionIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionStarResponse(sessionZNISStarred=");
        builder.append(this.starredSessionIds);
        builder.append(')');
        return builder.toString();
    }
}
