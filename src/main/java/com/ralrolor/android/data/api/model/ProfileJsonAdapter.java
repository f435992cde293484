/*
 * Converts between Profile instances and JSON objects keyed Name, Company, JobTitle, Phone, Email,
 * Address and Image, with all seven values non-null strings. The constructor builds the key table
 * and one string adapter from the Moshi instance. fromJson matches each key against that table and
 * reads its value through the string adapter, then builds a Profile only once all seven are
 * present. toJson writes the fields back under the same keys in the same fixed order. Both
 * directions throw on null instead of passing it through.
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

public final class ProfileJsonAdapter extends JsonAdapter {
    /**
     * Key table whose positions 0 to 6 are the switch cases in fromJson; reordering the names here
     * changes which local each key fills.
     */
    public final JsonReader.Options options;
    /**
     * One adapter serves all seven properties because every one of them is a String.
     */
    public final JsonAdapter<String> stringAdapter;

    public ProfileJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("Name", "Company", "JobTitle", "Phone", "Email", "Address", "Image");
        this.options = names;
        // The third argument is the property name Moshi puts into error messages, and the empty
        // set means no qualifier annotations.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.stringAdapter = adapter;
    }

    @Override
    public String toString() {
        // Capacity 36 is only a sizing hint; the result is always GeneratedJsonAdapter(Profile).
        StringBuilder builder = new StringBuilder(36);
        builder.append("GeneratedJsonAdapter");
        builder.append('(');
        builder.append("Profile");
        builder.append(')');
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The reader must be positioned at the start of a JSON object, since beginObject throws on
        // any other token.
        reader.beginObject();
        // Each local stays null until its key is read, so a null after the loop means that key
        // never appeared.
        String name = null;
        String company = null;
        String jobTitle = null;
        String phone = null;
        String email = null;
        String address = null;
        String image = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not in the
            // table.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // stop parsing and the reader stays aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null for a known key throws at once instead of being
                    // stored; a repeated key simply overwrites the earlier value, so the last one
                    // wins.
                    String nameValue = this.stringAdapter.fromJson(reader);
                    if (nameValue != null) {
                        name = nameValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("name", "Name", reader);
                    }
                case 1:
                    String companyValue = this.stringAdapter.fromJson(reader);
                    if (companyValue != null) {
                        company = companyValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("company", "Company", reader);
                    }
                case 2:
                    String jobTitleValue = this.stringAdapter.fromJson(reader);
                    if (jobTitleValue != null) {
                        jobTitle = jobTitleValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("jobTitle", "JobTitle", reader);
                    }
                case 3:
                    String phoneValue = this.stringAdapter.fromJson(reader);
                    if (phoneValue != null) {
                        phone = phoneValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("phone", "Phone", reader);
                    }
                case 4:
                    String emailValue = this.stringAdapter.fromJson(reader);
                    if (emailValue != null) {
                        email = emailValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("email", "Email", reader);
                    }
                case 5:
                    String addressValue = this.stringAdapter.fromJson(reader);
                    if (addressValue != null) {
                        address = addressValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("address", "Address", reader);
                    }
                case 6:
                    String imageValue = this.stringAdapter.fromJson(reader);
                    if (imageValue != null) {
                        image = imageValue;
                        break;
                    } else {
                        throw Util.unexpectedNull("image", "Image", reader);
                    }
            }
        }
        reader.endObject();
        // Required fields are checked in declaration order, so when both Name and Email are absent
        // the error names Name.
        if (name == null) {
            throw Util.missingProperty("name", "Name", reader);
        } else if (company == null) {
            throw Util.missingProperty("company", "Company", reader);
        } else if (jobTitle == null) {
            throw Util.missingProperty("jobTitle", "JobTitle", reader);
        } else if (phone == null) {
            throw Util.missingProperty("phone", "Phone", reader);
        } else if (email == null) {
            throw Util.missingProperty("email", "Email", reader);
        } else if (address == null) {
            throw Util.missingProperty("address", "Address", reader);
        } else if (image != null) {
            // This branch is reached only when all seven values are non-null, so the Profile never
            // holds a null field.
            return new Profile(name, company, jobTitle, phone, email, address, image);
        } else {
            throw Util.missingProperty("image", "Image", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast, and the requireNonNull check below then rejects it with a
        // hint to wrap the adapter in nullSafe().
        Profile profile = (Profile) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(profile, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in the same order as the options table, and each value goes through the
        // same string adapter used for reading.
        writer.beginObject();
        writer.name("Name");
        this.stringAdapter.toJson(writer, profile.name);
        writer.name("Company");
        this.stringAdapter.toJson(writer, profile.company);
        writer.name("JobTitle");
        this.stringAdapter.toJson(writer, profile.jobTitle);
        writer.name("Phone");
        this.stringAdapter.toJson(writer, profile.phone);
        writer.name("Email");
        this.stringAdapter.toJson(writer, profile.email);
        writer.name("Address");
        this.stringAdapter.toJson(writer, profile.address);
        writer.name("Image");
        this.stringAdapter.toJson(writer, profile.image);
        writer.endObject();
    }
}
