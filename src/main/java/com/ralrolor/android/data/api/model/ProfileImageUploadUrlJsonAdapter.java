/*
 * Converts ProfileImageUploadUrl to and from a JSON object whose only recognised key is UploadURL.
 * Reading skips every other key, keeps the last UploadURL value and throws if that value is null
 * or the key never appears. Writing emits the single key and its string.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageUploadUrlJsonAdapter extends JsonAdapter<ProfileImageUploadUrl> {
    public final JsonAdapter<String> stringAdapter;
    public final Options options;

    public ProfileImageUploadUrlJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // In this single-entry table, index 0 is UploadURL and any other name yields -1.
        this.options = Options.of(new String[] {"UploadURL"});
        // The last argument labels the property in Moshi's error messages.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "uploadURL");
    }

    @Override
    public ProfileImageUploadUrl fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String s = null;
        while (jsonReader.hasNext()) {
            final int selectName = jsonReader.selectName(this.options);
            // Unrecognised keys are consumed with their values, so extra fields in the response do
            // not stop the read.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
            else {
                if (selectName != 0) {
                    continue;
                }
                // A repeated UploadURL overwrites the earlier value, and an explicit null throws
                // rather than counting as absent.
                s = this.stringAdapter.fromJson(jsonReader);
                if (s == null) {
                    throw Util.unexpectedNull("uploadURL", "UploadURL", jsonReader);
                }
                continue;
            }
        }
        jsonReader.endObject();
        // An object without UploadURL, such as {}, reaches the missingProperty exception below.
        if (s != null) {
            return new ProfileImageUploadUrl(s);
        }
        throw Util.missingProperty("uploadURL", "UploadURL", jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final ProfileImageUploadUrl profileImageUploadUrl) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected; writing a JSON null needs the adapter wrapped with nullSafe().
        Objects.requireNonNull(profileImageUploadUrl, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("UploadURL");
        this.stringAdapter.toJson(jsonWriter, profileImageUploadUrl.uploadUrl);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        final String s = (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("ProfileImageUploadUrl").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }
}
