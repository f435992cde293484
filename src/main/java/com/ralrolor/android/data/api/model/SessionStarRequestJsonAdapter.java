/*
 * Reads and writes SessionStarRequest as a JSON object with the keys Session_ZNID and IsStarred.
 * Both keys are required: a JSON null fails as soon as it is read, an absent key fails once the
 * object closes, and unknown keys are skipped. Writing always emits both keys, id first.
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

public final class SessionStarRequestJsonAdapter extends JsonAdapter<SessionStarRequest> {
    public final JsonAdapter<Boolean> isStarredAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> sessionZnidAdapter;

    public SessionStarRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("Session_ZNID", "IsStarred");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.sessionZnidAdapter = moshi.adapter(Integer.TYPE, emptySet, "sessionZNID");
        this.isStarredAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isStarred");
    }

    @Override
    public SessionStarRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The locals are boxed so that null can mean the key was never seen.
        Integer sessionZnid = null;
        Boolean isStarred = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                sessionZnid = this.sessionZnidAdapter.fromJson(reader);
                if (sessionZnid == null) {
                    throw Util.unexpectedNull("sessionZNID", "Session_ZNID", reader);
                }
            } else if (index == 1 && (isStarred = this.isStarredAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("isStarred", "IsStarred", reader);
            }
        }
        reader.endObject();
        // The id is checked first, so an empty object reports Session_ZNID as missing.
        if (sessionZnid == null) {
            throw Util.missingProperty("sessionZNID", "Session_ZNID", reader);
        } else if (isStarred != null) {
            return new SessionStarRequest(sessionZnid.intValue(), isStarred.booleanValue());
        } else {
            throw Util.missingProperty("isStarred", "IsStarred", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SessionStarRequest sessionStarRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(sessionStarRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Session_ZNID");
        // writeField receives the id and the next key, IsStarred, and the line after writes only
        // the flag's value, so these two calls must stay in this order.
        FieldWriter.writeField(sessionStarRequest.sessionZnid, this.sessionZnidAdapter, writer, "IsStarred");
        this.isStarredAdapter.toJson(writer, Boolean.valueOf(sessionStarRequest.isStarred));
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(SessionStarRequest)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
