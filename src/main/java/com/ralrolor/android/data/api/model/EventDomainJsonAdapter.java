/*
 * Reads and writes EventDomain as a JSON object with a single EventDomain key holding a string,
 * using a string adapter from Moshi. Unknown keys are skipped, a JSON null is rejected as soon as
 * it is read, and a missing key is reported after the object closes. Writing always emits that one
 * key.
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

public final class EventDomainJsonAdapter extends JsonAdapter<EventDomain> {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public EventDomainJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("EventDomain");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "domain");
    }

    @Override
    public EventDomain fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String domain = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (domain = this.stringAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("domain", "EventDomain", reader);
            }
        }
        reader.endObject();
        // For a repeated key, the last value read is the one kept.
        if (domain != null) {
            return new EventDomain(domain);
        }
        throw Util.missingProperty("domain", "EventDomain", reader);
    }

    @Override
    public void toJson(JsonWriter writer, EventDomain eventDomain) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input throws; wrap the adapter with nullSafe() to write JSON null instead.
        java.util.Objects.requireNonNull(eventDomain, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("EventDomain");
        this.stringAdapter.toJson(writer, eventDomain.domain);
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the adapter, not any value.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(EventDomain)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
