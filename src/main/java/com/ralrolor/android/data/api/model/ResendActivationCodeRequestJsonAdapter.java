/*
 * Maps ResendActivationCodeRequest to and from a JSON object with one key, Email. fromJson walks
 * all keys, keeps the last Email value and skips every other key along with its value. After the
 * object closes it builds the request, or throws if Email never appeared. toJson writes the single
 * Email entry back.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ResendActivationCodeRequestJsonAdapter extends JsonAdapter {
    /**
     * Single-entry table, so selectName gives 0 for Email and -1 otherwise.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ResendActivationCodeRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("Email");
        this.options = names;
        // The name email labels this property in Moshi's error messages.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "email");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 53 is a size hint; the output is
        // GeneratedJsonAdapter(ResendActivationCodeRequest).
        StringBuilder builder = new StringBuilder(53);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("ResendActivationCodeRequest");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String email = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    email = this.stringAdapter.fromJson(reader);
                    // An explicit null Email throws here, unlike a missing one, which throws after
                    // the loop.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "Email", reader);
                    }
                }
            } else {
                // Skipping both the name and the value keeps the reader aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {"Email":"a","Email":"b"} the later value b wins.
        if (email != null) {
            return new ResendActivationCodeRequest(email);
        }
        throw Util.missingProperty("email", "Email", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ResendActivationCodeRequest request = (ResendActivationCodeRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request throws NullPointerException with a nullSafe() hint.
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Email");
        this.stringAdapter.toJson(writer, request.email);
        writer.endObject();
    }
}
