/*
 * Reads and writes QrRequest as a JSON object with the single key Link. fromJson scans every key,
 * keeps the last Link value and skips all other keys. After the closing brace it either builds the
 * request or throws when Link was absent. toJson writes the object back with that one key.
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

public final class QrRequestJsonAdapter extends JsonAdapter {
    /**
     * The table holds one name, so selectName yields 0 for Link and -1 for anything else.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public QrRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("Link");
        this.options = names;
        // The name link is what Moshi puts into error messages raised by this adapter.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "link");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 36 is an initial size; the text is GeneratedJsonAdapter(QrRequest).
        StringBuilder builder = new StringBuilder(36);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("QrRequest");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String link = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    link = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for Link is an error right away, not treated as an
                    // absent value.
                    if (link == null) {
                        throw Util.unexpectedNull("link", "Link", reader);
                    }
                }
            } else {
                // Unknown keys are consumed along with their values so the loop keeps its place in
                // the stream.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // link stays null only if no Link key was seen, e.g. {} or {"Other":1}, and that case ends
        // in missingProperty.
        if (link != null) {
            return new QrRequest(link);
        }
        throw Util.missingProperty("link", "Link", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        QrRequest request = (QrRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request throws NullPointerException with a hint to wrap the adapter in
        // nullSafe().
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Link");
        this.stringAdapter.toJson(writer, request.link);
        writer.endObject();
    }
}
