/*
 * Reads and writes Session objects using nine JSON keys, from Session_ZNID to Session_XSID. During
 * reading, each recognised key is decoded into a local through a shared delegate and unknown keys
 * are skipped. After the object closes, the required values are checked and the constructor is
 * called. Image and Session_XSID are optional and may be null; every other key must be present and
 * non-null. Writing emits all nine keys in option order, reusing the same delegates.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.io2.FieldWriter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class SessionJsonAdapter extends JsonAdapter<Session> {
    public final JsonReader.Options options;
    /**
     * Delegates are shared by type, not by key: nameAdapter also handles Location_Name and
     * DescriptionHTML, and startTsAdapter also handles EndTS.
     */
    public final JsonAdapter<Integer> sessionZnidAdapter;
    public final JsonAdapter<String> nameAdapter;
    /**
     * The supplied Moshi instance decides how dates are encoded; this class fixes no format.
     */
    public final JsonAdapter<Date> startTsAdapter;
    public final JsonAdapter<MarkerType> typeAdapter;
    public final JsonAdapter<String> imageUrlAdapter;
    public final JsonAdapter<List<Integer>> presenterZnilAdapter;

    public SessionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order here drives the switch in fromJson, from 0 for Session_ZNID through 8 for
        // Session_XSID.
        this.options = JsonReader.Options.of("Session_ZNID", "Name", "Image", "Presenter_ZNIL", "StartTS", "EndTS", "Location_Name", "DescriptionHTML", "Session_XSID");
        this.sessionZnidAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "sessionZNID");
        this.nameAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        this.imageUrlAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "imageUrl");
        this.presenterZnilAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), EmptySet.INSTANCE, "presenterZNIL");
        this.startTsAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "startTS");
        this.typeAdapter = moshi.adapter(MarkerType.class, EmptySet.INSTANCE, "type");
    }

    @Override
    public Session fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer sessionZnid = null;
        String name = null;
        String imageUrl = null;
        List<Integer> presenterZnil = null;
        Date startTs = null;
        Date endTs = null;
        String locationName = null;
        String descriptionHtml = null;
        MarkerType markerType = null;
        while (reader.hasNext()) {
            // selectName returns -1 for an unknown key, or else the index of the matched option.
            // Repeated keys overwrite earlier values, so the last one wins.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    sessionZnid = this.sessionZnidAdapter.fromJson(reader);
                    if (sessionZnid == null) {
                        throw Util.unexpectedNull("sessionZNID", "Session_ZNID", reader);
                    }
                    continue;
                case 1:
                    name = this.nameAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader);
                    }
                    continue;
                case 2:
                    // There is no null check, so a JSON null or an absent Image leaves imageUrl
                    // null.
                    imageUrl = this.imageUrlAdapter.fromJson(reader);
                    continue;
                case 3:
                    presenterZnil = this.presenterZnilAdapter.fromJson(reader);
                    if (presenterZnil == null) {
                        throw Util.unexpectedNull("presenterZNIL", "Presenter_ZNIL", reader);
                    }
                    continue;
                case 4:
                    startTs = this.startTsAdapter.fromJson(reader);
                    if (startTs == null) {
                        throw Util.unexpectedNull("startTS", "StartTS", reader);
                    }
                    continue;
                case 5:
                    endTs = this.startTsAdapter.fromJson(reader);
                    if (endTs == null) {
                        throw Util.unexpectedNull("endTS", "EndTS", reader);
                    }
                    continue;
                case 6:
                    locationName = this.nameAdapter.fromJson(reader);
                    if (locationName == null) {
                        throw Util.unexpectedNull("locationName", "Location_Name", reader);
                    }
                    continue;
                case 7:
                    descriptionHtml = this.nameAdapter.fromJson(reader);
                    if (descriptionHtml == null) {
                        throw Util.unexpectedNull("descriptionHTML", "DescriptionHTML", reader);
                    }
                    continue;
                case 8:
                    // Also unchecked, so type may end up null.
                    markerType = this.typeAdapter.fromJson(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.endObject();
        // Required keys are checked in a fixed order after the object closes, so input missing
        // both Name and StartTS reports Name.
        if (sessionZnid == null) {
            throw Util.missingProperty("sessionZNID", "Session_ZNID", reader);
        }
        // Unboxed after the null check, because the Session constructor takes a primitive int.
        int intValue = sessionZnid.intValue();
        if (name == null) {
            throw Util.missingProperty("name", "Name", reader);
        }
        if (presenterZnil == null) {
            throw Util.missingProperty("presenterZNIL", "Presenter_ZNIL", reader);
        }
        if (startTs == null) {
            throw Util.missingProperty("startTS", "StartTS", reader);
        }
        if (endTs == null) {
            throw Util.missingProperty("endTS", "EndTS", reader);
        }
        if (locationName == null) {
            throw Util.missingProperty("locationName", "Location_Name", reader);
        }
        if (descriptionHtml == null) {
            throw Util.missingProperty("descriptionHTML", "DescriptionHTML", reader);
        }
        // imageUrl and markerType pass through possibly null; every other argument is non-null at
        // this point.
        return new Session(intValue, name, imageUrl, presenterZnil, startTs, endTs, locationName, descriptionHtml, markerType);
    }

    @Override
    public void toJson(JsonWriter writer, Session value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Session is refused; wrap the adapter with nullSafe() to write JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Session_ZNID");
        // writeField receives the id value and the next key, Name. The following line writes only
        // the name value, so the Name key must come from this call.
        FieldWriter.writeField(value.sessionZnid, this.sessionZnidAdapter, writer, "Name");
        this.nameAdapter.toJson(writer, value.name);
        writer.name("Image");
        this.imageUrlAdapter.toJson(writer, value.imageUrl);
        writer.name("Presenter_ZNIL");
        this.presenterZnilAdapter.toJson(writer, value.presenterZnil);
        writer.name("StartTS");
        this.startTsAdapter.toJson(writer, value.startTs);
        writer.name("EndTS");
        // EndTS is written through the start-date delegate, matching how it is read.
        this.startTsAdapter.toJson(writer, value.endTs);
        writer.name("Location_Name");
        this.nameAdapter.toJson(writer, value.locationName);
        writer.name("DescriptionHTML");
        this.nameAdapter.toJson(writer, value.descriptionHtml);
        writer.name("Session_XSID");
        // A null type is handed to the delegate unchanged; what gets written for null is up to
        // that adapter.
        this.typeAdapter.toJson(writer, value.type);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(33);
        builder.append("GeneratedJsonAdapter(Session)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
