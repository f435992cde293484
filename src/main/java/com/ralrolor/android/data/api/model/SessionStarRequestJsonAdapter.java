package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import app.io2.FieldWriter;
import jb.b0_2;
import jb.f0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

/**
 * Both Session_ZNID and IsStarred are required and have no defaults, so a request missing either
 * one cannot be read.
 */
public final class SessionStarRequestJsonAdapter extends s_2<SessionStarRequest> {
    public final s_2<Boolean> isStarredAdapter;
    public final x_2.a_2 options;
    public final s_2<Integer> sessionZnidAdapter;

    public SessionStarRequestJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        this.options = x_2.a_2.a(new String[]{"Session_ZNID", "IsStarred"});
        v_2 emptySet = v_2.f;
        this.sessionZnidAdapter = moshi.d(Integer.TYPE, emptySet, "sessionZNID");
        this.isStarredAdapter = moshi.d(Boolean.TYPE, emptySet, "isStarred");
    }

    @Override
    public SessionStarRequest b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        Integer sessionZnid = null;
        Boolean isStarred = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            // Properties outside the options list are ignored rather than rejected.
            if (index == -1) {
                reader.p0();
                reader.s0();
            } else if (index == 0) {
                sessionZnid = this.sessionZnidAdapter.b(reader);
                // A JSON null for either property fails immediately, before the object ends.
                if (sessionZnid == null) {
                    throw lb.b_2.p("sessionZNID", "Session_ZNID", reader);
                }
            } else if (index == 1 && (isStarred = this.isStarredAdapter.b(reader)) == null) {
                throw lb.b_2.p("isStarred", "IsStarred", reader);
            }
        }
        reader.g();
        // Absence is checked only after the object ends, with Session_ZNID checked first.
        if (sessionZnid == null) {
            throw lb.b_2.i("sessionZNID", "Session_ZNID", reader);
        } else if (isStarred != null) {
            return new SessionStarRequest(sessionZnid.intValue(), isStarred.booleanValue());
        } else {
            throw lb.b_2.i("isStarred", "IsStarred", reader);
        }
    }

    @Override
    public void f(b0_2 writer, SessionStarRequest sessionStarRequest) throws IOException {
        hc.a_2.j(writer, "writer");
        Objects.requireNonNull(sessionStarRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Session_ZNID");
        // Keep "IsStarred" here: the next line writes only the flag value, with no key of its own.
        FieldWriter.writeIntAndName(sessionStarRequest.sessionZnid, this.sessionZnidAdapter, writer, "IsStarred");
        this.isStarredAdapter.f(writer, Boolean.valueOf(sessionStarRequest.isStarred));
        writer.i();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(SessionStarRequest)");
        String result = builder.toString();
        hc.a_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
