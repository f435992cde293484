/*
 * Converts LoginRequest to and from a JSON object with the keys ActivationCode and Password.
 * Reading walks the object once and matches each key against a prebuilt options table. It keeps
 * the last value seen for each key and builds the request only when both were present and
 * non-null. Writing emits both keys in a fixed order through the same shared string adapter. The
 * adapter needs a Moshi instance at construction only to fetch that string adapter, and its fields
 * do not change afterwards.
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

public final class LoginRequestJsonAdapter extends JsonAdapter<LoginRequest> {
    public final JsonAdapter<String> stringAdapter;
    /**
     * Option indices follow the array order, 0 for ActivationCode and 1 for Password, and fromJson
     * branches on exactly these indices.
     */
    public final Options options;

    public LoginRequestJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(new String[] {"ActivationCode", "Password"});
        // A single String adapter serves both properties; the empty annotation set asks Moshi for
        // the plain string adapter.
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "activationCode");
    }

    @Override
    public LoginRequest fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String s = null;
        String s2 = null;
        while (jsonReader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 for any name not
            // in the table.
            final int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // Both the name and its value must be consumed so the next hasNext sees the
                // following entry; for example, in {"Extra":1,"Password":"p"} the key Extra and
                // its 1 are dropped.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
            else {
                if (selectName != 0) {
                    if (selectName != 1) {
                        continue;
                    }
                    // A repeated key overwrites the earlier value. An explicit JSON null throws at
                    // once instead of counting as an absent key.
                    s2 = this.stringAdapter.fromJson(jsonReader);
                    if (s2 == null) {
                        throw Util.unexpectedNull("password", "Password", jsonReader);
                    }
                    continue;
                }
                else {
                    s = this.stringAdapter.fromJson(jsonReader);
                    if (s == null) {
                        throw Util.unexpectedNull("activationCode", "ActivationCode", jsonReader);
                    }
                    continue;
                }
            }
        }
        jsonReader.endObject();
        // Missing keys are detected only after the whole object is read. The activation code is
        // checked first, so an empty object reports ActivationCode as the missing property.
        if (s == null) {
            throw Util.missingProperty("activationCode", "ActivationCode", jsonReader);
        }
        if (s2 != null) {
            return new LoginRequest(s, s2);
        }
        throw Util.missingProperty("password", "Password", jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final LoginRequest loginRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is rejected with this message; callers that need a JSON null written must
        // wrap the adapter with nullSafe().
        Objects.requireNonNull(loginRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("ActivationCode");
        this.stringAdapter.toJson(jsonWriter, loginRequest.activationCode);
        jsonWriter.name("Password");
        this.stringAdapter.toJson(jsonWriter, loginRequest.password);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        String s = (new StringBuilder(31)).append("GeneratedJsonAdapter(").append("LoginRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }
}
