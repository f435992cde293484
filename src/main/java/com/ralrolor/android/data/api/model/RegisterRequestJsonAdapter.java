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

/**
 * Adapter for RegisterRequest; "ActivationCode" is required and non-null, while "Password" and
 * "Terms" are optional and may be null.
 */
public final class RegisterRequestJsonAdapter extends JsonAdapter {
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public RegisterRequestJsonAdapter(Moshi moshi) {
        Intrinsics.j(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("ActivationCode", "Password", "Terms");
        this.options = names;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.f, "activationCode");
        this.stringAdapter = adapter;
        // Built by the same call as stringAdapter, but used only for the two fields whose null
        // values are accepted.
        JsonAdapter<String> nullableAdapter = moshi.adapter(String.class, EmptySet.f, "password");
        this.nullableStringAdapter = nullableAdapter;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("RegisterRequest");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.j(reader, "reader");
        reader.b();
        String activationCode = null;
        // Password and terms stay null when their keys are absent, which the constructor accepts.
        String password = null;
        String terms = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A JSON null is stored as is; unlike the activation code branch, no check
                        // follows.
                        password = this.nullableStringAdapter.fromJson(reader);
                    } else if (index == 2) {
                        terms = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    // A null here throws at once; a repeated key keeps the last value.
                    activationCode = this.stringAdapter.fromJson(reader);
                    if (activationCode == null) {
                        throw Util.p("activationCode", "ActivationCode", reader);
                    }
                }
            } else {
                reader.p0();
                reader.s0();
            }
        }
        reader.g();
        // Only the activation code is checked after the loop, so missing optional keys never fail.
        if (activationCode != null) {
            return new RegisterRequest(activationCode, password, terms);
        }
        throw Util.i("activationCode", "ActivationCode", reader);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        RegisterRequest request = (RegisterRequest) value;
        Intrinsics.j(writer, "writer");
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Field order here matches the order of names in options.
        writer.p("ActivationCode");
        this.stringAdapter.toJson(writer, request.activationCode);
        writer.p("Password");
        this.nullableStringAdapter.toJson(writer, request.password);
        writer.p("Terms");
        this.nullableStringAdapter.toJson(writer, request.terms);
        writer.i();
    }
}
