/*
 * Converts ProfileImageUploadUrlRequest to and from a JSON object whose only recognised key is
 * FileName. Reading skips every other key, keeps the last FileName value and throws if that value
 * is null or the key is absent. Writing emits the single key with the request's file name.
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

public final class ProfileImageUploadUrlRequestJsonAdapter extends JsonAdapter<ProfileImageUploadUrlRequest> {
    public final JsonAdapter<String> stringAdapter;
    public final Options options;

    public ProfileImageUploadUrlRequestJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // In this single-entry table, index 0 is FileName and any other name yields -1.
        this.options = Options.of(new String[] {"FileName"});
        // The last argument labels the property in Moshi's error messages.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "fileName");
    }

    @Override
    public ProfileImageUploadUrlRequest fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String s = null;
        while (jsonReader.hasNext()) {
            final int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                // Unknown names are consumed together with their values so that the loop stays
                // aligned on the next key.
                jsonReader.skipValue();
            }
            else {
                if (selectName != 0) {
                    continue;
                }
                // A repeated FileName overwrites the earlier value, and an explicit JSON null
                // throws at once.
                s = this.stringAdapter.fromJson(jsonReader);
                if (s == null) {
                    throw Util.unexpectedNull("fileName", "FileName", jsonReader);
                }
                continue;
            }
        }
        jsonReader.endObject();
        // An object lacking FileName, for example {}, falls through to the missingProperty
        // exception.
        if (s != null) {
            return new ProfileImageUploadUrlRequest(s);
        }
        throw Util.missingProperty("fileName", "FileName", jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final ProfileImageUploadUrlRequest profileImageUploadUrlRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is rejected; callers that need a JSON null written must wrap the adapter
        // with nullSafe().
        Objects.requireNonNull(profileImageUploadUrlRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("FileName");
        this.stringAdapter.toJson(jsonWriter, profileImageUploadUrlRequest.fileName);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        final String s = (new StringBuilder(48)).append("GeneratedJsonAdapter(").append("ProfileImageUploadUrlRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }
}
