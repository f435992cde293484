/*
 * Moshi adapter between JSON objects and WidgetBannerAdItem. fromJson walks the object's keys,
 * requires "DelayMS" as a non-null long and "Image" as a non-null string, accepts "URL" as missing
 * or null, and ignores other keys. Only after the closing brace does it check the required ones
 * and build the item. toJson writes the three keys in the same order.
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

public final class WidgetBannerAdItemJsonAdapter extends JsonAdapter<WidgetBannerAdItem> {

    public final Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public final JsonAdapter<String> nullableStringAdapter;

    public WidgetBannerAdItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        Options of = Options.of("DelayMS", "Image", "URL");
        this.options = of;

        // Long.TYPE requests Moshi's primitive long adapter; its boxed Long result is null-checked
        // below.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "delayMS");
        this.longAdapter = adapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
        this.stringAdapter = stringAdapter;

        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "url");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter(").append("WidgetBannerAdItem").append(')');
        return sb.toString();
    }

    public WidgetBannerAdItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        Long delayMS = null;
        String image = null;
        // Holds the "URL" value; it stays null when the key is absent or JSON null.
        String link = null;
        reader.beginObject();
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (selectName == 0) {
                // For example "DelayMS": 3000 stores 3000L; a JSON null throws at once instead of
                // waiting for the missing-key check.
                delayMS = longAdapter.fromJson(reader);
                if (delayMS == null) throw Util.unexpectedNull("delayMS", "DelayMS", reader);
            } else if (selectName == 1) {
                image = stringAdapter.fromJson(reader);
                if (image == null) throw Util.unexpectedNull("image", "Image", reader);
            } else if (selectName == 2) {
                link = nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // These checks catch keys that never appeared, for example {"Image":"a.png"} fails here on
        // delayMS.
        if (delayMS == null) throw Util.missingProperty("delayMS", "DelayMS", reader);
        if (image == null) throw Util.missingProperty("image", "Image", reader);

        // delayMS is unboxed into the long parameter and cannot be null at this point.
        WidgetBannerAdItem o = new WidgetBannerAdItem(delayMS, image, link);
        return o;
    }

    public void toJson(JsonWriter writer, WidgetBannerAdItem obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("DelayMS");
        longAdapter.toJson(writer, obj.delayMS);
        writer.name("Image");
        stringAdapter.toJson(writer, obj.image);
        writer.name("URL");
        // A null url is handed to the writer as a JSON null, which Moshi's writer omits together
        // with its key unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, obj.url);
        writer.endObject();
    }
}
