/*
 * Immutable request body carrying one non-null link under the JSON key Link; equality, hash and
 * text form all depend on that single field.
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class QrRequest {
    @Json(name = "Link")
    public final String link;

    public QrRequest(String link) {
        // A null link throws here at construction, which is what lets hashCode call
        // link.hashCode() without a check.
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, ((QrRequest) obj).link);
    }

    @Override
    public int hashCode() {
        return this.link.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("QrRequest(link="), this.link, ')');
    }
}
