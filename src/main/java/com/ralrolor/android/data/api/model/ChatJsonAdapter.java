package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

public final class ChatJsonAdapter extends s_2<Chat> {
    /**
     * The order fixes the index the reader returns: 0 for Name, 1 for URL, 2 for SortOrder. The
     * branches in b depend on it.
     */
    public final x_2.a_2 options = x_2.a_2.a("Name", "URL", "SortOrder");
    public final s_2<String> stringAdapter;
    public final s_2<Integer> intAdapter;

    public ChatJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        v_2 emptySet = v_2.f;
        this.stringAdapter = moshi.d(String.class, emptySet, "name");
        this.intAdapter = moshi.d(Integer.TYPE, emptySet, "sortOrder");
    }

    @Override
    public Chat b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        String name = null;
        String url = null;
        Integer sortOrder = null;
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
                url = this.stringAdapter.b(reader);
                if (url == null) {
                    throw lb.b_2.p("url", "URL", reader);
                }
            } else if (index == 2 && (sortOrder = this.intAdapter.b(reader)) == null) {
                throw lb.b_2.p("sortOrder", "SortOrder", reader);
            }
        }
        reader.g();
        // All three keys are required, and none has a default.
        if (name == null) throw lb.b_2.i("name", "Name", reader);
        if (url == null) throw lb.b_2.i("url", "URL", reader);
        if (sortOrder == null) throw lb.b_2.i("sortOrder", "SortOrder", reader);
        return new Chat(name, url, sortOrder);
    }

    @Override
    public void f(b0_2 writer, Chat chat) throws IOException {
        hc.a_2.j(writer, "writer");
        // A null Chat is rejected here instead of being written as a JSON null.
        java.util.Objects.requireNonNull(chat, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Name");
        this.stringAdapter.f(writer, chat.name);
        writer.p("URL");
        this.stringAdapter.f(writer, chat.url);
        writer.p("SortOrder");
        this.intAdapter.f(writer, Integer.valueOf(chat.sortOrder));
        writer.i();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(26);
        sb.append("GeneratedJsonAdapter(Chat)");
        String sb2 = sb.toString();
        hc.a_2.i(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
