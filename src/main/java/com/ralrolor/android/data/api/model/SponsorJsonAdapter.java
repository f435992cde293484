/*
 * Reads and writes Sponsor objects as JSON for Moshi. fromJson collects ten keyed values, requires
 * the two ints and two strings, and tracks in a bitmask which of the six optional string keys
 * appeared. If all six appeared it calls the ten-argument constructor directly; otherwise it looks
 * up once, caches and invokes by reflection a Sponsor constructor that also takes the bitmask and
 * a marker, so Sponsor applies its own defaults for absent keys. toJson writes all ten keys in a
 * fixed order.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class SponsorJsonAdapter extends JsonAdapter<Sponsor> {

    public final Options options;

    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Looked up for String.class just like stringAdapter; the two differ only in whether fromJson
     * rejects a null result.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * Holds the reflective constructor after its first lookup so later partial objects skip
     * getDeclaredConstructor; volatile makes the cached reference visible to other threads.
     */
    public volatile Constructor<Sponsor> constructorRef;

    public SponsorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Order matters: each name's position is the index selectName returns, and that index is
        // the case and the mask bit used below.
        Options of = Options.of(
                "Sponsor_ZNID",
                "SponsorLevel_Name",
                "Name",
                "Image",
                "BoothLabel",
                "AboutHTML",
                "Phone",
                "Email",
                "Website",
                "SortOrder");
        this.options = of;

        // Integer.TYPE requests the adapter for primitive int, shared by Sponsor_ZNID and
        // SortOrder.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "sponsorZNID");
        this.intAdapter = adapter;

        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "sponsorLevelName");
        this.stringAdapter = stringAdapter;

        JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(31);
        sb.append("GeneratedJsonAdapter(").append("Sponsor").append(')');
        return sb.toString();
    }

    public Sponsor fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        Integer sponsorZNID = null;
        String sponsorLevelName = null;
        String name = null;
        String image = null;
        String boothLabel = null;
        String aboutHTML = null;
        String phone = null;
        String email = null;
        String website = null;
        Integer sortOrder = null;

        // Starts with every bit set; bit n (3 to 8) is cleared when options entry n, one of Image
        // through Website, is read, so a bit still set means that key was absent.
        int mask = -1;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    sponsorZNID = intAdapter.fromJson(reader);
                    if (sponsorZNID == null) throw Util.unexpectedNull("sponsorZNID", "Sponsor_ZNID", reader);
                    break;
                case 1:
                    sponsorLevelName = stringAdapter.fromJson(reader);
                    if (sponsorLevelName == null) throw Util.unexpectedNull("sponsorLevelName", "SponsorLevel_Name", reader);
                    break;
                case 2:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) throw Util.unexpectedNull("name", "Name", reader);
                    break;
                case 3:
                    image = nullableStringAdapter.fromJson(reader);
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // as null rather than replaced by a default.
                    mask &= ~(1 << 3);
                    break;
                case 4:
                    boothLabel = nullableStringAdapter.fromJson(reader);
                    mask &= ~(1 << 4);
                    break;
                case 5:
                    aboutHTML = nullableStringAdapter.fromJson(reader);
                    mask &= ~(1 << 5);
                    break;
                case 6:
                    phone = nullableStringAdapter.fromJson(reader);
                    mask &= ~(1 << 6);
                    break;
                case 7:
                    email = nullableStringAdapter.fromJson(reader);
                    mask &= ~(1 << 7);
                    break;
                case 8:
                    website = nullableStringAdapter.fromJson(reader);
                    mask &= ~(1 << 8);
                    break;
                case 9:
                    // SortOrder reuses the int adapter and, like Sponsor_ZNID, may not be null.
                    sortOrder = intAdapter.fromJson(reader);
                    if (sortOrder == null) throw Util.unexpectedNull("sortOrder", "SortOrder", reader);
                    break;
            }
        }
        reader.endObject();

        Sponsor o;
        // -505 is -1 with bits 3 through 8 (8+16+32+64+128+256 = 504) cleared, meaning all six
        // optional keys were present. If, say, "Image" was absent, bit 3 stays set, mask is -497
        // and the reflective branch runs.
        if (mask == -505) {
            // Required keys are checked only after the whole object is read, so the error names
            // the first missing one in this order.
            if (sponsorZNID == null) throw Util.missingProperty("sponsorZNID", "Sponsor_ZNID", reader);
            if (sponsorLevelName == null) throw Util.missingProperty("sponsorLevelName", "SponsorLevel_Name", reader);
            if (name == null) throw Util.missingProperty("name", "Name", reader);
            if (sortOrder == null) throw Util.missingProperty("sortOrder", "SortOrder", reader);

            o = new Sponsor(
                    sponsorZNID,
                    sponsorLevelName,
                    name,
                    image,
                    boothLabel,
                    aboutHTML,
                    phone,
                    email,
                    website,
                    sortOrder);
        } else {
            try {
                Constructor<Sponsor> localConstructor = constructorRef;
                if (localConstructor == null) {
                    Class<Sponsor> clazz = Sponsor.class;
                    // Ten property types followed by an int for the mask and the marker class;
                    // this shape must match a constructor declared on Sponsor, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    Class<?>[] params = {
                            Integer.TYPE,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            Integer.TYPE,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    };
                    localConstructor = clazz.getDeclaredConstructor(params);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "Sponsor::class.java.getD\u2026his.constructorRef = it }");
                }
                // Slot 10 carries the mask telling the constructor which optional arguments to
                // replace with defaults, and slot 11 is the marker argument, passed as null.
                Object[] args = {
                        sponsorZNID,
                        sponsorLevelName,
                        name,
                        image,
                        boothLabel,
                        aboutHTML,
                        phone,
                        email,
                        website,
                        sortOrder,
                        mask,
                        null
                };
                // Required values are checked here too because this branch runs whenever any
                // optional key is absent, whether or not the required ones were read.
                if (sponsorZNID == null) throw Util.missingProperty("sponsorZNID", "Sponsor_ZNID", reader);
                args[0] = sponsorZNID.intValue();
                if (sponsorLevelName == null) throw Util.missingProperty("sponsorLevelName", "SponsorLevel_Name", reader);
                args[1] = sponsorLevelName;
                if (name == null) throw Util.missingProperty("name", "Name", reader);
                args[2] = name;
                if (sortOrder == null) throw Util.missingProperty("sortOrder", "SortOrder", reader);
                args[9] = sortOrder.intValue();
                // Reflection unboxes args 0, 9 and 10 into the int parameters.
                o = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(o, "localConstructor.newInst\u2026torMarker */ null\n      )");
            } catch (ReflectiveOperationException e) {
                // The checked reflection exception, such as NoSuchMethodException or
                // InvocationTargetException, propagates as is rather than wrapped.
                throw rethrowUnchecked(e);
            }
        }
        return o;
    }

    public void toJson(JsonWriter writer, Sponsor obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("Sponsor_ZNID");
        intAdapter.toJson(writer, obj.sponsorZNID);
        writer.name("SponsorLevel_Name");
        stringAdapter.toJson(writer, obj.sponsorLevelName);
        writer.name("Name");
        stringAdapter.toJson(writer, obj.name);
        writer.name("Image");
        // A null optional field still goes through the nullable adapter; Moshi's writer drops it
        // together with its key unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, obj.image);
        writer.name("BoothLabel");
        nullableStringAdapter.toJson(writer, obj.boothLabel);
        writer.name("AboutHTML");
        nullableStringAdapter.toJson(writer, obj.aboutHTML);
        writer.name("Phone");
        nullableStringAdapter.toJson(writer, obj.phone);
        writer.name("Email");
        nullableStringAdapter.toJson(writer, obj.email);
        writer.name("Website");
        nullableStringAdapter.toJson(writer, obj.website);
        writer.name("SortOrder");
        intAdapter.toJson(writer, obj.sortOrder);
        writer.endObject();
    }

    /**
     * Rethrows a checked exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
