/*
 * Immutable request holding one non-null email, mapped to the JSON key Email, with equality, hash
 * and text form based on that field alone.
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ResendActivationCodeRequest {
    @Json(name = "Email")
    public final String email;

    public ResendActivationCodeRequest(String email) {
        // A null email throws at construction, which is what lets hashCode use email.hashCode()
        // directly.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendActivationCodeRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((ResendActivationCodeRequest) obj).email);
    }

    @Override
    public int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("ResendActivationCodeRequest(email="), this.email, ')');
    }
}
