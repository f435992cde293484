/*
 * Maps JSON objects to ValidationError and back for Moshi. fromJson accepts "Name" as absent or
 * null but requires a non-null "Text", skipping unrecognised keys; toJson writes both keys, Name
 * first. Both string adapters come from the same String.class lookup, so nullability is enforced
 * only by the checks in fromJson.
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

public final class ValidationErrorJsonAdapter extends JsonAdapter<ValidationError> {

    public final Options options;

    public final JsonAdapter<String> nullableStringAdapter;

    public final JsonAdapter<String> stringAdapter;

    public ValidationErrorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // "Name" is index 0 and "Text" index 1, the values selectName returns below.
        Options of = Options.of("Name", "Text");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.nullableStringAdapter = adapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        this.stringAdapter = stringAdapter;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(").append("ValidationError").append(')');
        return sb.toString();
    }

    public ValidationError fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Holds the "Name" value; it stays null when the key is absent.
        String field = null;
        String text = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // No null check here: {"Name":null,"Text":"x"} yields a ValidationError with a
                // null name.
                field = nullableStringAdapter.fromJson(reader);
            } else if (selectName == 1) {
                text = stringAdapter.fromJson(reader);
                if (text == null) throw Util.unexpectedNull("text", "Text", reader);
            }
        }
        reader.endObject();
        // For example {"Name":"email"} alone throws here because "Text" never appeared.
        if (text == null) throw Util.missingProperty("text", "Text", reader);

        ValidationError o = new ValidationError(field, text);
        return o;
    }

    public void toJson(JsonWriter writer, ValidationError obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("Name");
        // A null name goes to the writer as a JSON null, which the writer omits with its key
        // unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, obj.name);
        writer.name("Text");
        stringAdapter.toJson(writer, obj.text);
        writer.endObject();
    }
}
