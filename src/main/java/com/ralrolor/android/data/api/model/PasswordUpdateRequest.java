/*
 * Immutable value carrying the old password and two entries of the new one, which Moshi maps to
 * Password_Old, Password_New and Password_Confirm. All three values are checked for null at
 * construction. equals, hashCode and toString each take the fields in that same order.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PasswordUpdateRequest {
    @Json(name = "Password_Old")
    public final String passwordOld;
    @Json(name = "Password_New")
    public final String passwordNew1;
    @Json(name = "Password_Confirm")
    public final String passwordNew2;

    public PasswordUpdateRequest(String passwordOld, String passwordNew1, String passwordNew2) {
        // Each check throws on null and names its parameter; the first null argument in this order
        // is the one reported.
        Intrinsics.checkNotNullParameter(passwordOld, "passwordOld");
        Intrinsics.checkNotNullParameter(passwordNew1, "passwordNew1");
        Intrinsics.checkNotNullParameter(passwordNew2, "passwordNew2");
        this.passwordOld = passwordOld;
        this.passwordNew1 = passwordNew1;
        this.passwordNew2 = passwordNew2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasswordUpdateRequest)) {
            return false;
        }
        PasswordUpdateRequest request = (PasswordUpdateRequest) o;
        // The fields are compared one after another and the first mismatch returns false, so two
        // requests are equal only when all three strings match.
        if (!Intrinsics.areEqual(passwordOld, request.passwordOld)) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordNew1, request.passwordNew1)) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordNew2, request.passwordNew2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 before adding the next field; for "a", "b",
        // "c" this gives (97 * 31 + 98) * 31 + 99 = 96354.
        int result = passwordOld.hashCode() * 31;
        result = (passwordNew1.hashCode() + result) * 31;
        return passwordNew2.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("PasswordUpdateRequest(passwordOld=").append(passwordOld)
                .append(", passwordNew1=").append(passwordNew1).append(", passwordNew2=").append(passwordNew2)
                .append(')').toString();
    }
}
