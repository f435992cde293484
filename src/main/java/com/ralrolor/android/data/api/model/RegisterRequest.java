/*
 * Immutable registration request with a required activation code and optional password and terms,
 * sent under ActivationCode, Password and Terms. Equality and hashing cover all three fields, and
 * a null password or terms counts as equal to another null.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RegisterRequest {
    @Json(name = "ActivationCode")
    public final String activationCode;
    @Json(name = "Password")
    public final String password;
    @Json(name = "Terms")
    public final String terms;

    public RegisterRequest(String activationCode, String password, String terms) {
        // Only activationCode is null-checked; password and terms may be null.
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        this.activationCode = activationCode;
        this.password = password;
        this.terms = terms;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterRequest)) {
            return false;
        }
        RegisterRequest registerRequest = (RegisterRequest) obj;
        return Intrinsics.areEqual(this.activationCode, registerRequest.activationCode) && Intrinsics.areEqual(this.password, registerRequest.password) && Intrinsics.areEqual(this.terms, registerRequest.terms);
    }

    @Override
    public int hashCode() {
        // The fields combine with a multiplier of 31, and a null password or terms adds 0; e.g.
        // code hash 5 with both others null gives (5*31+0)*31+0 = 4805.
        int hashCode = this.activationCode.hashCode() * 31;
        String password = this.password;
        int i = 0;
        int hashCode2 = (hashCode + (password == null ? 0 : password.hashCode())) * 31;
        String terms = this.terms;
        if (terms != null) {
            i = terms.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // Each field is appended as it stands, and a null one prints as the text null.
        StringBuilder builder = new StringBuilder("RegisterRequest(activationCode=");
        builder.append(this.activationCode);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", terms=");
        builder.append(this.terms);
        builder.append(')');
        return builder.toString();
    }
}
