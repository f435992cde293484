/*
 * Reads and writes RegisterRequest objects keyed ActivationCode, Password and Terms.
 * ActivationCode is read through one adapter and must be present and non-null. Password and Terms
 * are read through a second adapter, and their results are kept even when null. fromJson collects
 * the three values in any key order and builds the request only after the object closes. toJson
 * passes all three fields to the writer in that same order.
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

public final class RegisterRequestJsonAdapter extends JsonAdapter {
    /**
     * Used for Password and Terms, whose null results are kept instead of causing an error.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public RegisterRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 map to ActivationCode, Password and Terms in fromJson.
        JsonReader.Options names = JsonReader.Options.of("ActivationCode", "Password", "Terms");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "activationCode");
        this.stringAdapter = adapter;
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "password");
        this.nullableStringAdapter = nullableAdapter;
    }

    @Override
    public String toString() {
        // Capacity 39 is a sizing hint; the output is GeneratedJsonAdapter(RegisterRequest).
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("RegisterRequest");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String activationCode = null;
        // Password and Terms stay null when absent and are passed on that way, so
        // {"ActivationCode":"x"} yields a request with null password and terms.
        String password = null;
        String terms = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // There is no null check here, so an explicit null and a missing key give
                        // the same result.
                        password = this.nullableStringAdapter.fromJson(reader);
                    } else if (index == 2) {
                        terms = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    // A null ActivationCode throws right away, while a missing one is caught after
                    // the loop.
                    activationCode = this.stringAdapter.fromJson(reader);
                    if (activationCode == null) {
                        throw Util.unexpectedNull("activationCode", "ActivationCode", reader);
                    }
                }
            } else {
                // Unknown keys are skipped together with their values.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only activationCode decides success, so the optional fields never cause missingProperty.
        if (activationCode != null) {
            return new RegisterRequest(activationCode, password, terms);
        }
        throw Util.missingProperty("activationCode", "ActivationCode", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        RegisterRequest request = (RegisterRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request throws NullPointerException with a nullSafe() hint.
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ActivationCode");
        this.stringAdapter.toJson(writer, request.activationCode);
        writer.name("Password");
        this.nullableStringAdapter.toJson(writer, request.password);
        writer.name("Terms");
        this.nullableStringAdapter.toJson(writer, request.terms);
        writer.endObject();
    }
}
