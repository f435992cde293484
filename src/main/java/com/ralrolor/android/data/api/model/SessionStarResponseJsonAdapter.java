package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.k0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

/**
 * Session_ZNIS_Starred is the only property, and it is required.
 */
public final class SessionStarResponseJsonAdapter extends s_2<SessionStarResponse> {
    public final x_2.a_2 options;
    public final s_2<List<Integer>> starredSessionIdsAdapter;

    public SessionStarResponseJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        this.options = x_2.a_2.a("Session_ZNIS_Starred");
        this.starredSessionIdsAdapter = moshi.d(k0_2.e(List.class, Integer.class), v_2.f, "sessionZNISStarred");
    }

    @Override
    public SessionStarResponse b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        List<Integer> list = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            if (index != -1) {
                if (index == 0) {
                    list = this.starredSessionIdsAdapter.b(reader);
                    // Only null is rejected here, so an empty list passes.
                    if (list == null) {
                        throw lb.b_2.p("sessionZNISStarred", "Session_ZNIS_Starred", reader);
                    }
                }
            } else {
                // Other property names are ignored rather than rejected.
                reader.p0();
                reader.s0();
            }
        }
        reader.g();
        // An object without the key, including {}, fails after it has been read.
        if (list != null) {
            return new SessionStarResponse(list);
        }
        throw lb.b_2.i("sessionZNISStarred", "Session_ZNIS_Starred", reader);
    }

    @Override
    public void f(b0_2 writer, SessionStarResponse value) throws IOException {
        hc.a_2.j(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Session_ZNIS_Starred");
        // The key is always written, even for an empty list.
        this.starredSessionIdsAdapter.f(writer, value.starredSessionIds);
        writer.i();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(39);
        builder.append("GeneratedJsonAdapter(SessionStarResponse)");
        String result = builder.toString();
        hc.a_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
