/*
 * Reads and writes SessionStarResponse as a JSON object whose single required key,
 * Session_ZNIS_Starred, holds a list of integers. Other keys are skipped. An absent key or a JSON
 * null fails with a data exception, while an empty array gives an empty list.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class SessionStarResponseJsonAdapter extends JsonAdapter<SessionStarResponse> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<Integer>> starredSessionIdsAdapter;

    public SessionStarResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("Session_ZNIS_Starred");
        // The list adapter is obtained from Moshi for List<Integer>, so each element goes through
        // Moshi's Integer handling.
        this.starredSessionIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "sessionZNISStarred");
    }

    @Override
    public SessionStarResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<Integer> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // Only index 0 exists, so any matched key is Session_ZNIS_Starred; -1 marks an unknown
            // key, which is skipped together with its value.
            if (index != -1) {
                if (index == 0) {
                    list = this.starredSessionIdsAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("sessionZNISStarred", "Session_ZNIS_Starred", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An empty JSON object reaches this point with list still null and fails below.
        if (list != null) {
            return new SessionStarResponse(list);
        }
        throw Util.missingProperty("sessionZNISStarred", "Session_ZNIS_Starred", reader);
    }

    @Override
    public void toJson(JsonWriter writer, SessionStarResponse value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Session_ZNIS_Starred");
        // A null list would be passed straight to the list delegate, but objects built by fromJson
        // never hold one.
        this.starredSessionIdsAdapter.toJson(writer, value.starredSessionIds);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(SessionStarResponse)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
