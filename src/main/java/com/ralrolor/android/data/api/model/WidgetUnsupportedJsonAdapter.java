/*
 * Moshi adapter for WidgetUnsupported that reads and writes only WidgetKey. Every other key in the
 * object is skipped, so an object with extra fields decodes to just its key. fromJson rejects the
 * object when WidgetKey is absent or null, and toJson writes a one-property object.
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

 public final class WidgetUnsupportedJsonAdapter extends JsonAdapter<WidgetUnsupported> {
    public final JsonReader.Options options = JsonReader.Options.of("WidgetKey");
    public final JsonAdapter<String> stringAdapter;

    @Override
    public WidgetUnsupported fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String widgetKey = null;
        while (reader.hasNext()) {
            // -1 means the name is not in options; skipping both the name and its value lets extra
            // fields pass through.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null is rejected immediately; if the key repeats, the later
                    // value wins.
                    widgetKey = stringAdapter.fromJson(reader);
                    if (widgetKey == null) {
                        throw Util.unexpectedNull("_widgetKey", "WidgetKey", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // An object without WidgetKey, including {}, fails with a missing-property error once the
        // object has been fully read.
        if (widgetKey == null) {
            throw Util.missingProperty("_widgetKey", "WidgetKey", reader);
        } else {
            return new WidgetUnsupported(widgetKey);
        }
    }

    @Override
    public void toJson(JsonWriter writer, WidgetUnsupported value_) throws IOException {
        // A null argument throws instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("WidgetKey");
        stringAdapter.toJson(writer, value_.widgetKey);
        writer.endObject();
    }

    public WidgetUnsupportedJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;
        Class<String> stringType = String.class;
        stringAdapter = moshi.adapter(stringType, annotations, "_widgetKey");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WidgetUnsupported)";
    }
}
