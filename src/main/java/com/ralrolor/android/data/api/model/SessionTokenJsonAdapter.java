/*
 * Converts between a JSON object and SessionToken for Moshi: fromJson scans the object's keys,
 * keeps the value of "SessionToken" and fails when that value is null or absent, while toJson
 * writes the same single key back. The options table and string adapter are built once in the
 * constructor and reused for every call.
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

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SessionTokenJsonAdapter extends JsonAdapter<SessionToken> {

    public final Options options;

    public final JsonAdapter<String> stringAdapter;

    public SessionTokenJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Options of = Options.of("SessionToken");
        this.options = of;

        // No qualifier annotations are requested, so this is Moshi's plain String adapter.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sessionToken");
        this.stringAdapter = adapter;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(").append("SessionToken").append(')');
        return sb.toString();
    }

    public SessionToken fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        String sessionToken = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options (0 for "SessionToken")
            // or -1 for any other key, whose name and value are then skipped.
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                sessionToken = stringAdapter.fromJson(reader);
                if (sessionToken == null) throw Util.unexpectedNull("sessionToken", "SessionToken", reader);
            }
        }
        reader.endObject();
        // An absent key ends here; for example {"Other":1} leaves sessionToken null and throws.
        if (sessionToken == null) throw Util.missingProperty("sessionToken", "SessionToken", reader);

        SessionToken o = new SessionToken(sessionToken);
        return o;
    }

    public void toJson(JsonWriter writer, SessionToken obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("SessionToken");
        stringAdapter.toJson(writer, obj.sessionToken);
        writer.endObject();
    }
}
