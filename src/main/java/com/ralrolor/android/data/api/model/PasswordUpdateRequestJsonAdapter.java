/*
 * Converts PasswordUpdateRequest to and from a JSON object with the keys Password_Old,
 * Password_New and Password_Confirm. Reading matches each key by its index in the options table,
 * keeps the last value seen per key and throws as soon as any of them is an explicit null. After
 * the object closes it requires all three keys, and only then builds the request. Writing always
 * emits the three keys in the same fixed order through one shared string adapter.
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

public final class PasswordUpdateRequestJsonAdapter extends JsonAdapter<PasswordUpdateRequest> {
    public final JsonAdapter<String> stringAdapter;
    public final Options options;

    public PasswordUpdateRequestJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 map to old, new and confirm, and the nested branches below dispatch
        // on these values.
        this.options = Options.of(new String[] {"Password_Old", "Password_New", "Password_Confirm"});
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "passwordOld");
    }

    @Override
    public PasswordUpdateRequest fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String s = null;
        String s2 = null;
        String s3 = null;
        while (jsonReader.hasNext()) {
            // selectName yields the key's options index, or -1 for a name outside the table.
            final int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // Unknown keys are skipped with their values, so extra fields sent alongside the
                // three passwords are ignored.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
            else if (selectName != 0) {
                // Reached for indices 1 and 2: index 1 fills the new password and index 2 fills
                // the confirmation. A repeated key overwrites its earlier value.
                if (selectName != 1) {
                    if (selectName == 2) {
                        s3 = this.stringAdapter.fromJson(jsonReader);
                        if (s3 == null) {
                            throw Util.unexpectedNull("passwordNew2", "Password_Confirm", jsonReader);
                        }
                    }
                }
                else {
                    s2 = this.stringAdapter.fromJson(jsonReader);
                    if (s2 == null) {
                        throw Util.unexpectedNull("passwordNew1", "Password_New", jsonReader);
                    }
                }
            }
            else {
                // Index 0 is Password_Old; a JSON null here throws instead of being treated as
                // missing.
                s = this.stringAdapter.fromJson(jsonReader);
                if (s == null) {
                    throw Util.unexpectedNull("passwordOld", "Password_Old", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // The checks run in declaration order, so an object lacking both Password_New and
        // Password_Confirm reports Password_New.
        if (s == null) {
            throw Util.missingProperty("passwordOld", "Password_Old", jsonReader);
        }
        if (s2 == null) {
            throw Util.missingProperty("passwordNew1", "Password_New", jsonReader);
        }
        if (s3 != null) {
            return new PasswordUpdateRequest(s, s2, s3);
        }
        throw Util.missingProperty("passwordNew2", "Password_Confirm", jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final PasswordUpdateRequest passwordUpdateRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is rejected; writing a JSON null needs the adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(passwordUpdateRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Keys are written in this fixed order whatever order they had when read.
        jsonWriter.name("Password_Old");
        this.stringAdapter.toJson(jsonWriter, passwordUpdateRequest.passwordOld);
        jsonWriter.name("Password_New");
        this.stringAdapter.toJson(jsonWriter, passwordUpdateRequest.passwordNew1);
        jsonWriter.name("Password_Confirm");
        this.stringAdapter.toJson(jsonWriter, passwordUpdateRequest.passwordNew2);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        String s = (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("PasswordUpdateRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }
}
