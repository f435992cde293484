/*
 * Immutable response carrying a single message from the JSON key Message. equals compares it
 * null-safely, and toString prints it inside ResendActivationCodeResponse(...).
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ResendActivationCodeResponse {
    @Json(name = "Message")
    public final String message;

    public ResendActivationCodeResponse(String message) {
        // The message is stored without a null check; ResendActivationCodeResponseJsonAdapter only
        // ever passes a non-null value.
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendActivationCodeResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ResendActivationCodeResponse) obj).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("ResendActivationCodeResponse(message="), this.message, ')');
    }
}
