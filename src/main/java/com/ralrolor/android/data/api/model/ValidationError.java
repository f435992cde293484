/*
 * Immutable pair of an optional field name and a required message text, mapped to the JSON keys
 * "Name" and "Text"; equality and hashing compare both, with a null name hashing as 0.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class ValidationError {

    @Json(name="Name")
    public final String name;

    @Json(name="Text")
    public final String text;

    public ValidationError(
            String name,
            String text) {
        this.name = name;
        this.text = text;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidationError)) return false;
        ValidationError o = (ValidationError) other;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        if (!Intrinsics.areEqual(text, o.text)) return false;
        return true;
    }

    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // text is hashed without a null check, which matches its adapter rejecting a null "Text".
        result = 31 * result + text.hashCode();
        return result;
    }

    public String toString() {
        return "ValidationError(name=" + name + ", text=" + text + ')';
    }
}
