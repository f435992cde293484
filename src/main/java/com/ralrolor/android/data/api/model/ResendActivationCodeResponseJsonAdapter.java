/*
 * Converts between ResendActivationCodeResponse and a JSON object with the single key Message.
 * fromJson requires that key to be present with a non-null string and ignores any other keys. It
 * builds the response only after the closing brace. toJson writes the one Message entry.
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

public final class ResendActivationCodeResponseJsonAdapter extends JsonAdapter {
    /**
     * Only Message is listed, so selectName returns -1 for every other key.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ResendActivationCodeResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("Message");
        this.options = names;
        // The property name message appears in errors thrown while reading.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 55 is a size hint; the output is
        // GeneratedJsonAdapter(ResendActivationCodeResponse).
        StringBuilder builder = new StringBuilder(55);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("ResendActivationCodeResponse");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Input must start with an object, since beginObject throws otherwise.
        reader.beginObject();
        String message = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    message = this.stringAdapter.fromJson(reader);
                    // A JSON null Message fails here, so a response built below never holds null.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "Message", reader);
                    }
                }
            } else {
                // Extra keys and their values are discarded.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // For {"Other":1} message is still null here, and missingProperty names Message.
        if (message != null) {
            return new ResendActivationCodeResponse(message);
        }
        throw Util.missingProperty("message", "Message", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        ResendActivationCodeResponse response = (ResendActivationCodeResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response throws NullPointerException pointing to nullSafe().
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Message");
        this.stringAdapter.toJson(writer, response.message);
        writer.endObject();
    }
}
