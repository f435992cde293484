/*
 * Immutable value holding an activation code and a password, which Moshi reads and writes under
 * the JSON keys ActivationCode and Password through its generated adapter; equals, hashCode and
 * toString all cover both fields.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoginRequest {
    @Json(name = "ActivationCode")
    public final String activationCode;
    @Json(name = "Password")
    public final String password;

    public LoginRequest(String activationCode, String password) {
        // Throws at construction when the activation code is null, so every instance carries one.
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        this.activationCode = activationCode;
        this.password = password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginRequest)) {
            return false;
        }
        LoginRequest request = (LoginRequest) o;
        // Intrinsics.areEqual compares null-safely, so two null values count as equal here.
        if (!Intrinsics.areEqual(activationCode, request.activationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, request.password)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as 31 * a + b; for "a" and "b" that is 97 * 31 + 98 =
        // 3105.
        int result = activationCode.hashCode() * 31;
        return password.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("LoginRequest(activationCode=").append(activationCode).append(", password=")
                .append(password).append(')').toString();
    }
}
