package com.ralrolor.android.data.api.model;

import java.util.List;

import jb.q_2;
import jb.t_2;

/**
 * Holds the ids of starred sessions; equality and the hash depend only on this list.
 */
@t_2(generateAdapter = true)
public final class SessionStarResponse {

    @q_2(name = "Session_ZNIS_Starred")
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
        if (!hc.a_2.d(this.starredSessionIds, ((SessionStarResponse) obj).starredSessionIds)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the list is null; the adapter never builds an instance
        // with a null list.
        return this.starredSessionIds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("SessionStarResponse(sessionZNISStarred=");
        builder.append(this.starredSessionIds);
        builder.append(')');
        return builder.toString();
    }
}
