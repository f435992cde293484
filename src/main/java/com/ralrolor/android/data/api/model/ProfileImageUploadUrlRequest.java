/*
 * One-field value naming the file for which an upload URL is requested, which Moshi writes under
 * the FileName key; equality, hashing and the text form all follow that string.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ProfileImageUploadUrlRequest {
    @Json(name = "FileName")
    public final String fileName;

    public ProfileImageUploadUrlRequest(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileImageUploadUrlRequest)) {
            return false;
        }
        ProfileImageUploadUrlRequest request = (ProfileImageUploadUrlRequest) o;
        // Two requests are equal exactly when their file names compare equal, with a null matching
        // only a null.
        if (!Intrinsics.areEqual(fileName, request.fileName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is that of the file name string, so equal requests always hash alike.
        return fileName.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ProfileImageUploadUrlRequest(fileName=").append(fileName).append(')').toString();
    }
}
