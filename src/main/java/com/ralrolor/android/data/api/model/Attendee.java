/*
 * Immutable value for one attendee, with each field mapped by Moshi to a capitalized JSON key and
 * read or written through AttendeeJsonAdapter. Equality, hashing and the text form all cover the
 * same three fields, so two instances built from the same JSON compare equal.
 */
package com.ralrolor.android.data.api.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Attendee {
    @Json(name = "Name")
    public final String name;
    @Json(name = "Email")
    public final String email;
    @Json(name = "HasActivated")
    public final boolean hasActivated;

    public Attendee(String name, String email, boolean hasActivated) {
        this.name = name;
        this.email = email;
        this.hasActivated = hasActivated;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Attendee)) return false;
        Attendee attendee = (Attendee) o;
        if (!Intrinsics.areEqual(this.name, attendee.name)) return false;
        if (!Intrinsics.areEqual(this.email, attendee.email)) return false;
        if (this.hasActivated != attendee.hasActivated) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme; the flag adds 1 when true and
        // 0 when false, so two attendees that differ only in that flag hash one apart.
        int result = this.name.hashCode();
        result = 31 * result + this.email.hashCode();
        result = 31 * result + (this.hasActivated ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Attendee(" +
                "name=" + this.name + ", " +
                "email=" + this.email + ", " +
                "hasActivated=" + this.hasActivated + ')';
    }
}
