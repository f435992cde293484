/*
 * Converts between QrResponse and a JSON object with the keys Message (a string) and Accepted (a
 * boolean). The constructor gets a string adapter and a primitive boolean adapter from Moshi.
 * fromJson fills a nullable String and a boxed Boolean, so null can mean a key was not yet seen,
 * and it demands both once the object closes. toJson boxes the flag to write it back.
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

public final class QrResponseJsonAdapter extends JsonAdapter {
    /**
     * Built from Boolean.TYPE, the primitive boolean type, yet fromJson still receives a boxed
     * Boolean from it.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public QrResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is Message and index 1 is Accepted; these numbers drive the branches in
        // fromJson.
        JsonReader.Options names = JsonReader.Options.of("Message", "Accepted");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.stringAdapter = adapter;
        JsonAdapter<Boolean> booleanTypeAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "accepted");
        this.booleanAdapter = booleanTypeAdapter;
    }

    @Override
    public String toString() {
        // Capacity 38 is a sizing hint; the output is GeneratedJsonAdapter(QrResponse).
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("QrResponse");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String message = null;
        // Boxed so that null can mark a missing Accepted key, since a primitive false would look
        // the same as an absent one.
        Boolean accepted = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        accepted = this.booleanAdapter.fromJson(reader);
                        // A JSON null for Accepted throws rather than defaulting to false.
                        if (accepted == null) {
                            throw Util.unexpectedNull("accepted", "Accepted", reader);
                        }
                    } else {
                        continue;
                    }
                } else {
                    message = this.stringAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "Message", reader);
                    }
                }
            } else {
                // Keys outside the table are dropped along with their values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Message is checked first, so an empty object {} reports Message as the missing property.
        if (message == null) {
            throw Util.missingProperty("message", "Message", reader);
        } else if (accepted != null) {
            // Unboxing here cannot meet null, because this branch runs only when accepted is
            // non-null.
            return new QrResponse(message, accepted.booleanValue());
        } else {
            throw Util.missingProperty("accepted", "Accepted", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        QrResponse response = (QrResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Message");
        this.stringAdapter.toJson(writer, response.message);
        writer.name("Accepted");
        // The primitive flag is boxed with Boolean.valueOf because the adapter takes objects.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(response.accepted));
        writer.endObject();
    }
}
