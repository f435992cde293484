/*
 * Reads and writes Chat as a JSON object keyed Name, URL and SortOrder, delegating each value to a
 * string or int adapter taken from Moshi. fromJson collects the three values in one pass, ignoring
 * unknown keys and keeping the last value of a repeated key, and builds a Chat only once all three
 * are present and non-null. toJson writes the three keys in a fixed order.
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

public final class ChatJsonAdapter extends JsonAdapter<Chat> {
    /**
     * Positions here are what selectName returns, so index 0, 1 and 2 in fromJson stand for Name,
     * URL and SortOrder.
     */
    public final JsonReader.Options options = JsonReader.Options.of("Name", "URL", "SortOrder");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ChatJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "name");
        // Integer.TYPE is the primitive int type, matching the non-nullable sortOrder field.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet, "sortOrder");
    }

    @Override
    public Chat fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String url = null;
        // Held as a boxed Integer so that null can mean the key has not been seen yet.
        Integer sortOrder = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                name = this.stringAdapter.fromJson(reader);
                if (name == null) {
                    throw Util.unexpectedNull("name", "Name", reader);
                }
            } else if (index == 1) {
                url = this.stringAdapter.fromJson(reader);
                if (url == null) {
                    throw Util.unexpectedNull("url", "URL", reader);
                }
            } else if (index == 2 && (sortOrder = this.intAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("sortOrder", "SortOrder", reader);
            }
        }
        reader.endObject();
        // Absent keys are reported in field order, so an object with only SortOrder fails on Name
        // first.
        if (name == null) throw Util.missingProperty("name", "Name", reader);
        if (url == null) throw Util.missingProperty("url", "URL", reader);
        if (sortOrder == null) throw Util.missingProperty("sortOrder", "SortOrder", reader);
        return new Chat(name, url, sortOrder);
    }

    @Override
    public void toJson(JsonWriter writer, Chat chat) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is rejected here; use nullSafe() on the adapter to allow it.
        java.util.Objects.requireNonNull(chat, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Name");
        this.stringAdapter.toJson(writer, chat.name);
        writer.name("URL");
        this.stringAdapter.toJson(writer, chat.url);
        writer.name("SortOrder");
        this.intAdapter.toJson(writer, Integer.valueOf(chat.sortOrder));
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(26);
        sb.append("GeneratedJsonAdapter(Chat)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
