package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

public final class AttendeeJsonAdapter extends s_2<Attendee> {
    /**
     * The order fixes the index the reader returns: 0 for Name, 1 for Email, 2 for HasActivated.
     * The branches in b depend on it.
     */
    public final x_2.a_2 options = x_2.a_2.a("Name", "Email", "HasActivated");
    public final s_2<String> stringAdapter;
    public final s_2<Boolean> booleanAdapter;

    public AttendeeJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        v_2 emptySet = v_2.f;
        this.stringAdapter = moshi.d(String.class, emptySet, "name");
        this.booleanAdapter = moshi.d(boolean.class, emptySet, "hasActivated");
    }

    @Override
    public Attendee b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        String name = null;
        String email = null;
        Boolean hasActivated = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            // Names not listed in options are skipped together with their value.
            if (index == -1) {
                reader.p0();
                reader.s0();
            } else if (index == 0) {
                name = this.stringAdapter.b(reader);
                // An explicit null fails immediately, while a missing key fails only after the
                // object is closed.
                if (name == null) {
                    throw lb.b_2.p("name", "Name", reader);
                }
            } else if (index == 1) {
                email = this.stringAdapter.b(reader);
                if (email == null) {
                    throw lb.b_2.p("email", "Email", reader);
                }
            } else if (index == 2 && (hasActivated = this.booleanAdapter.b(reader)) == null) {
                throw lb.b_2.p("hasActivated", "HasActivated", reader);
            }
        }
        reader.g();
        // All three keys are required, and none has a default.
        if (name == null) throw lb.b_2.i("name", "Name", reader);
        if (email == null) throw lb.b_2.i("email", "Email", reader);
        if (hasActivated == null) throw lb.b_2.i("hasActivated", "HasActivated", reader);
        return new Attendee(name, email, hasActivated);
    }

    @Override
    public void f(b0_2 writer, Attendee attendee) throws IOException {
        hc.a_2.j(writer, "writer");
        // A null Attendee is rejected here instead of being written as a JSON null.
        java.util.Objects.requireNonNull(attendee, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Name");
        this.stringAdapter.f(writer, attendee.name);
        writer.p("Email");
        this.stringAdapter.f(writer, attendee.email);
        writer.p("HasActivated");
        this.booleanAdapter.f(writer, Boolean.valueOf(attendee.hasActivated));
        writer.i();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter(Attendee)");
        String sb2 = sb.toString();
        hc.a_2.i(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
