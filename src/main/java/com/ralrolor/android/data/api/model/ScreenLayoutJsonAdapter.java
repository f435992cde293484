/*
 * Reads and writes ScreenLayout as a JSON object with the integer keys columns and rows, both
 * required. Unknown keys are skipped. A JSON null for either key fails at once, and a key still
 * absent when the object closes fails after endObject.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Objects;

import app.io2.FieldWriter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class ScreenLayoutJsonAdapter extends JsonAdapter<ScreenLayout> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;

    public ScreenLayoutJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("columns", "rows");
        // One int delegate serves both keys.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "columns");
    }

    @Override
    public ScreenLayout fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer columns = null;
        Integer rows = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                columns = this.intAdapter.fromJson(reader);
                if (columns == null) {
                    throw Util.unexpectedNull("columns", "columns", reader);
                }
            } else if (index == 1 && (rows = this.intAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("rows", "rows", reader);
            }
        }
        reader.endObject();
        // columns is checked first, so an object missing both keys reports columns.
        if (columns == null) {
            throw Util.missingProperty("columns", "columns", reader);
        } else if (rows != null) {
            return new ScreenLayout(columns.intValue(), rows.intValue());
        } else {
            throw Util.missingProperty("rows", "rows", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ScreenLayout screenLayout) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null layout is refused here rather than written as JSON null.
        Objects.requireNonNull(screenLayout, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("columns");
        // writeField is handed the columns value along with the next key, rows. The line after
        // writes only a value, so the rows key must come from this call, and the two lines must
        // stay in this order.
        FieldWriter.writeField(screenLayout.columns, this.intAdapter, writer, "rows");
        this.intAdapter.toJson(writer, Integer.valueOf(screenLayout.rows));
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(ScreenLayout)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
