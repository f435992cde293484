/*
 * One-field value holding the upload URL that Moshi reads from the UploadURL key; equality,
 * hashing and the text form all follow that single string.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProfileImageUploadUrl {
    @Json(name = "UploadURL")
    public final String uploadUrl;

    public ProfileImageUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileImageUploadUrl)) {
            return false;
        }
        ProfileImageUploadUrl url = (ProfileImageUploadUrl) o;
        // Two instances are equal exactly when their URLs compare equal, with a null matching only
        // a null.
        if (!Intrinsics.areEqual(uploadUrl, url.uploadUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is that of the URL string itself, so equal instances always hash alike.
        return uploadUrl.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ProfileImageUploadUrl(uploadURL=").append(uploadUrl).append(')').toString();
    }
}
