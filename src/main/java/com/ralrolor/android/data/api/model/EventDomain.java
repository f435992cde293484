/*
 * Immutable wrapper around one domain string carried under the JSON key EventDomain and read or
 * written by EventDomainJsonAdapter; equality and hashing depend on that string alone.
 */
package com.ralrolor.android.data.api.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilderHelper;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class EventDomain {
    @Json(name = "EventDomain")
    public final String domain;

    public EventDomain(String domain) {
        // Rejects a null domain at construction, so every instance holds a non-null string for
        // hashCode to use.
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.domain = domain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventDomain)) return false;
        EventDomain eventDomain = (EventDomain) o;
        if (!Intrinsics.areEqual(this.domain, eventDomain.domain)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.domain.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("EventDomain(domain="), this.domain, ')');
    }
}
