package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.io2.FieldWriter;
import jb.b0_2;
import jb.f0_2;
import jb.k0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

/**
 * Maps Session to its JSON names. Only Image and Session_XSID may be null or absent; the other
 * seven properties must be present and non-null.
 */
public final class SessionJsonAdapter extends s_2<Session> {
    public final x_2.a_2 options;
    public final s_2<Integer> sessionZnidAdapter;
    public final s_2<String> nameAdapter;
    public final s_2<Date> startTsAdapter;
    public final s_2<MarkerType> typeAdapter;
    public final s_2<String> imageUrlAdapter;
    public final s_2<List<Integer>> presenterZnilAdapter;

    public SessionJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        // Option positions are the case numbers in b(): 0 is Session_ZNID and 8 is Session_XSID.
        // Reordering this list means renumbering the cases.
        this.options = x_2.a_2.a("Session_ZNID", "Name", "Image", "Presenter_ZNIL", "StartTS", "EndTS", "Location_Name", "DescriptionHTML", "Session_XSID");
        this.sessionZnidAdapter = moshi.d(Integer.TYPE, v_2.f, "sessionZNID");
        // nameAdapter is shared by Name, Location_Name and DescriptionHTML, which are all plain
        // Strings.
        this.nameAdapter = moshi.d(String.class, v_2.f, "name");
        this.imageUrlAdapter = moshi.d(String.class, v_2.f, "imageUrl");
        this.presenterZnilAdapter = moshi.d(k0_2.e(List.class, Integer.class), v_2.f, "presenterZNIL");
        // startTsAdapter also reads and writes EndTS.
        this.startTsAdapter = moshi.d(Date.class, v_2.f, "startTS");
        this.typeAdapter = moshi.d(MarkerType.class, v_2.f, "type");
    }

    @Override
    public Session b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        Integer sessionZnid = null;
        String name = null;
        String imageUrl = null;
        List<Integer> presenterZnil = null;
        Date startTs = null;
        Date endTs = null;
        String locationName = null;
        String descriptionHtml = null;
        MarkerType markerType = null;
        while (reader.m()) {
            switch (reader.f0(this.options)) {
                // Properties outside the options list are ignored rather than rejected.
                case -1:
                    reader.p0();
                    reader.s0();
                    continue;
                case 0:
                    sessionZnid = this.sessionZnidAdapter.b(reader);
                    // A JSON null for a required property fails here at once. A repeated key
                    // overwrites the earlier value.
                    if (sessionZnid == null) {
                        throw lb.b_2.p("sessionZNID", "Session_ZNID", reader);
                    }
                    continue;
                case 1:
                    name = this.nameAdapter.b(reader);
                    if (name == null) {
                        throw lb.b_2.p("name", "Name", reader);
                    }
                    continue;
                case 2:
                    // Image accepts a JSON null, and it stays null when the key is absent.
                    imageUrl = this.imageUrlAdapter.b(reader);
                    continue;
                case 3:
                    presenterZnil = this.presenterZnilAdapter.b(reader);
                    if (presenterZnil == null) {
                        throw lb.b_2.p("presenterZNIL", "Presenter_ZNIL", reader);
                    }
                    continue;
                case 4:
                    startTs = this.startTsAdapter.b(reader);
                    if (startTs == null) {
                        throw lb.b_2.p("startTS", "StartTS", reader);
                    }
                    continue;
                case 5:
                    endTs = this.startTsAdapter.b(reader);
                    if (endTs == null) {
                        throw lb.b_2.p("endTS", "EndTS", reader);
                    }
                    continue;
                case 6:
                    locationName = this.nameAdapter.b(reader);
                    if (locationName == null) {
                        throw lb.b_2.p("locationName", "Location_Name", reader);
                    }
                    continue;
                case 7:
                    descriptionHtml = this.nameAdapter.b(reader);
                    if (descriptionHtml == null) {
                        throw lb.b_2.p("descriptionHTML", "DescriptionHTML", reader);
                    }
                    continue;
                case 8:
                    // Like Image, Session_XSID is optional and may be null.
                    markerType = this.typeAdapter.b(reader);
                    continue;
                default:
                    continue;
            }
        }
        reader.g();
        // Missing required properties are checked in declaration order, so the error names only
        // the first one missing.
        if (sessionZnid == null) {
            throw lb.b_2.i("sessionZNID", "Session_ZNID", reader);
        }
        int intValue = sessionZnid.intValue();
        if (name == null) {
            throw lb.b_2.i("name", "Name", reader);
        }
        if (presenterZnil == null) {
            throw lb.b_2.i("presenterZNIL", "Presenter_ZNIL", reader);
        }
        if (startTs == null) {
            throw lb.b_2.i("startTS", "StartTS", reader);
        }
        if (endTs == null) {
            throw lb.b_2.i("endTS", "EndTS", reader);
        }
        if (locationName == null) {
            throw lb.b_2.i("locationName", "Location_Name", reader);
        }
        if (descriptionHtml == null) {
            throw lb.b_2.i("descriptionHTML", "DescriptionHTML", reader);
        }
        return new Session(intValue, name, imageUrl, presenterZnil, startTs, endTs, locationName, descriptionHtml, markerType);
    }

    @Override
    public void f(b0_2 writer, Session value) throws IOException {
        hc.a_2.j(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Session_ZNID");
        // Keep "Name" here: the next line writes only the Name value, with no key of its own.
        FieldWriter.writeIntAndName(value.sessionZnid, this.sessionZnidAdapter, writer, "Name");
        this.nameAdapter.f(writer, value.name);
        // The Image key is always written, even when imageUrl is null; the same holds for
        // Session_XSID.
        writer.p("Image");
        this.imageUrlAdapter.f(writer, value.imageUrl);
        writer.p("Presenter_ZNIL");
        this.presenterZnilAdapter.f(writer, value.presenterZnil);
        writer.p("StartTS");
        this.startTsAdapter.f(writer, value.startTs);
        writer.p("EndTS");
        this.startTsAdapter.f(writer, value.endTs);
        writer.p("Location_Name");
        this.nameAdapter.f(writer, value.locationName);
        writer.p("DescriptionHTML");
        this.nameAdapter.f(writer, value.descriptionHtml);
        writer.p("Session_XSID");
        this.typeAdapter.f(writer, value.type);
        writer.i();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(33);
        builder.append("GeneratedJsonAdapter(Session)");
        String result = builder.toString();
        hc.a_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
