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
 * Reads and writes Profile as a JSON object whose seven keys are all required and must hold
 * non-null strings.
 */
public final class ProfileJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ProfileJsonAdapter(Moshi moshi) {
        Intrinsics.j(moshi, "moshi");
        // The case labels in fromJson follow the order of these names, so reordering or inserting
        // a name means renumbering those cases.
        JsonReader.Options names = JsonReader.Options.of("Name", "Company", "JobTitle", "Phone", "Email", "Address", "Image");
        this.options = names;
        // One string adapter serves all seven fields, since each is a non-null String.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.f, "name");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // The capacity is only a starting size; the result, "GeneratedJsonAdapter(Profile)", is 29
        // characters.
        StringBuilder builder = new StringBuilder(36);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("Profile");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.j(reader, "reader");
        reader.b();
        // Each field stays null until its key is seen, which is how a missing key is detected
        // after the loop.
        String name = null;
        String company = null;
        String jobTitle = null;
        String phone = null;
        String email = null;
        String address = null;
        String image = null;
        while (reader.m()) {
            switch (reader.f0(this.options)) {
                // Keys not listed in options land here and are passed over, so extra fields in the
                // payload do not fail parsing.
                case -1:
                    reader.p0();
                    reader.s0();
                    break;
                // A repeated key overwrites the earlier value; a JSON null for a known key throws
                // at once rather than being stored.
                case 0:
                    String nameValue = this.stringAdapter.fromJson(reader);
                    if (nameValue != null) {
                        name = nameValue;
                        break;
                    } else {
                        throw Util.p("name", "Name", reader);
                    }
                case 1:
                    String companyValue = this.stringAdapter.fromJson(reader);
                    if (companyValue != null) {
                        company = companyValue;
                        break;
                    } else {
                        throw Util.p("company", "Company", reader);
                    }
                case 2:
                    String jobTitleValue = this.stringAdapter.fromJson(reader);
                    if (jobTitleValue != null) {
                        jobTitle = jobTitleValue;
                        break;
                    } else {
                        throw Util.p("jobTitle", "JobTitle", reader);
                    }
                case 3:
                    String phoneValue = this.stringAdapter.fromJson(reader);
                    if (phoneValue != null) {
                        phone = phoneValue;
                        break;
                    } else {
                        throw Util.p("phone", "Phone", reader);
                    }
                case 4:
                    String emailValue = this.stringAdapter.fromJson(reader);
                    if (emailValue != null) {
                        email = emailValue;
                        break;
                    } else {
                        throw Util.p("email", "Email", reader);
                    }
                case 5:
                    String addressValue = this.stringAdapter.fromJson(reader);
                    if (addressValue != null) {
                        address = addressValue;
                        break;
                    } else {
                        throw Util.p("address", "Address", reader);
                    }
                case 6:
                    String imageValue = this.stringAdapter.fromJson(reader);
                    if (imageValue != null) {
                        image = imageValue;
                        break;
                    } else {
                        throw Util.p("image", "Image", reader);
                    }
            }
        }
        reader.g();
        // Checks run in field order, so when several keys are missing the error names the first of
        // them, starting with Name.
        if (name == null) {
            throw Util.i("name", "Name", reader);
        } else if (company == null) {
            throw Util.i("company", "Company", reader);
        } else if (jobTitle == null) {
            throw Util.i("jobTitle", "JobTitle", reader);
        } else if (phone == null) {
            throw Util.i("phone", "Phone", reader);
        } else if (email == null) {
            throw Util.i("email", "Email", reader);
        } else if (address == null) {
            throw Util.i("address", "Address", reader);
        } else if (image != null) {
            return new Profile(name, company, jobTitle, phone, email, address, image);
        } else {
            throw Util.i("image", "Image", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Profile profile = (Profile) value;
        Intrinsics.j(writer, "writer");
        // The cast above lets null through, so this is where a null Profile fails with a
        // NullPointerException.
        Objects.requireNonNull(profile, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // Keys are written in this fixed order, the same order as the names in options.
        writer.p("Name");
        this.stringAdapter.toJson(writer, profile.name);
        writer.p("Company");
        this.stringAdapter.toJson(writer, profile.company);
        writer.p("JobTitle");
        this.stringAdapter.toJson(writer, profile.jobTitle);
        writer.p("Phone");
        this.stringAdapter.toJson(writer, profile.phone);
        writer.p("Email");
        this.stringAdapter.toJson(writer, profile.email);
        writer.p("Address");
        this.stringAdapter.toJson(writer, profile.address);
        writer.p("Image");
        this.stringAdapter.toJson(writer, profile.image);
        writer.i();
    }
}
