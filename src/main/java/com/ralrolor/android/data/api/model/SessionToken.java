/*
 * Immutable value holding one session token string, read from and written to JSON under the key
 * "SessionToken" by its Moshi adapter; equality, hashing and text form all depend on that single
 * string.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class SessionToken {

    @Json(name="SessionToken")
    public final String sessionToken;

    public SessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String toString() {
        return "SessionToken(sessionToken=" + sessionToken + ')';
    }

    public int hashCode() {
        // Calls hashCode on the token directly, so an instance built with a null token throws
        // here.
        return sessionToken.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionToken)) return false;
        SessionToken o = (SessionToken) other;
        if (!Intrinsics.areEqual(sessionToken, o.sessionToken)) return false;
        return true;
    }
}
