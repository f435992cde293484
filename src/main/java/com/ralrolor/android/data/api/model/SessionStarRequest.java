/*
 * Immutable request body that pairs a session id with a starred flag, mapped to the JSON keys
 * Session_ZNID and IsStarred, with value equality.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SessionStarRequest {

    @Json(name = "IsStarred")
    public final boolean isStarred;

    @Json(name = "Session_ZNID")
    public final int sessionZnid;

    public SessionStarRequest(int sessionZnid, boolean isStarred) {
        this.sessionZnid = sessionZnid;
        this.isStarred = isStarred;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionStarRequest)) {
            return false;
        }
        SessionStarRequest sessionStarRequest = (SessionStarRequest) obj;
        // The ids are compared first; the flag is checked only when the ids match.
        if (this.sessionZnid != sessionStarRequest.sessionZnid) {
            return false;
        }
        return this.isStarred == sessionStarRequest.isStarred;
    }

    @Override
    public int hashCode() {
        // The hash is id * 31, plus 1 when starred. Session 10 starred gives 311 and unstarred
        // gives 310.
        int hash = this.sessionZnid * 31;
        int starred = this.isStarred ? 1 : 0;
        if (starred != 0) {
            starred = 1;
        }
        return hash + starred;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SessionStarRequest(sessionZNID=");
        builder.append(this.sessionZnid);
        builder.append(", isStarred=");
        builder.append(this.isStarred);
        builder.append(')');
        return builder.toString();
    }
}
