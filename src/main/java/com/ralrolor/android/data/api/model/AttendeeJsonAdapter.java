/*
 * Converts Attendee to and from a JSON object with the keys Name, Email and HasActivated, using
 * delegate adapters obtained from Moshi for the string and boolean values. Reading walks the
 * object once, keeps the last value seen for each known key and drops unknown keys, then demands
 * that all three keys were present. Writing always emits all three keys in that order.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class AttendeeJsonAdapter extends JsonAdapter<Attendee> {
    /**
     * Order matters: selectName returns the position of a matched key in this list, so 0, 1 and 2
     * in fromJson mean Name, Email and HasActivated.
     */
    public final JsonReader.Options options = JsonReader.Options.of("Name", "Email", "HasActivated");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;

    public AttendeeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "hasActivated");
    }

    @Override
    public Attendee fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String email = null;
        Boolean hasActivated = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // An unrecognized key gives -1 and is skipped together with its value, so extra JSON
            // fields are ignored.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                name = this.stringAdapter.fromJson(reader);
                if (name == null) {
                    throw Util.unexpectedNull("name", "Name", reader);
                }
            } else if (index == 1) {
                email = this.stringAdapter.fromJson(reader);
                if (email == null) {
                    throw Util.unexpectedNull("email", "Email", reader);
                }
            } else if (index == 2 && (hasActivated = this.booleanAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("hasActivated", "HasActivated", reader);
            }
        }
        reader.endObject();
        // Keys that never appeared leave their local null and are reported as missing in field
        // order; {"Name":"a","Email":"b"} passes the first two checks and fails on HasActivated.
        if (name == null) throw Util.missingProperty("name", "Name", reader);
        if (email == null) throw Util.missingProperty("email", "Email", reader);
        if (hasActivated == null) throw Util.missingProperty("hasActivated", "HasActivated", reader);
        return new Attendee(name, email, hasActivated);
    }

    @Override
    public void toJson(JsonWriter writer, Attendee attendee) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Attendee is refused; callers wanting JSON null output must wrap the adapter with
        // nullSafe().
        java.util.Objects.requireNonNull(attendee, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Name");
        this.stringAdapter.toJson(writer, attendee.name);
        writer.name("Email");
        this.stringAdapter.toJson(writer, attendee.email);
        writer.name("HasActivated");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(attendee.hasActivated));
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter(Attendee)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
