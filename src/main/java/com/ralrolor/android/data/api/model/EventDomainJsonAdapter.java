package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

public final class EventDomainJsonAdapter extends s_2<EventDomain> {
    public final x_2.a_2 options;
    public final s_2<String> stringAdapter;

    public EventDomainJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        // There is a single key, so index 0 is the only match and every other name is skipped.
        this.options = x_2.a_2.a("EventDomain");
        this.stringAdapter = moshi.d(String.class, v_2.f, "domain");
    }

    @Override
    public EventDomain b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        String domain = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            if (index == -1) {
                reader.p0();
                reader.s0();
            } else if (index == 0 && (domain = this.stringAdapter.b(reader)) == null) {
                throw lb.b_2.p("domain", "EventDomain", reader);
            }
        }
        reader.g();
        // A missing key fails only after the object is closed, because domain has no default.
        if (domain != null) {
            return new EventDomain(domain);
        }
        throw lb.b_2.i("domain", "EventDomain", reader);
    }

    @Override
    public void f(b0_2 writer, EventDomain eventDomain) throws IOException {
        hc.a_2.j(writer, "writer");
        // A null input is rejected instead of being written as a JSON null.
        java.util.Objects.requireNonNull(eventDomain, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("EventDomain");
        this.stringAdapter.f(writer, eventDomain.domain);
        writer.i();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(EventDomain)");
        String sb2 = sb.toString();
        hc.a_2.i(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
