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
 * Both columns and rows are required and have no defaults, so a missing value fails the read.
 */
public final class ScreenLayoutJsonAdapter extends s_2<ScreenLayout> {
    public final s_2<Integer> intAdapter;
    public final x_2.a_2 options;

    public ScreenLayoutJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        this.options = x_2.a_2.a(new String[]{"columns", "rows"});
        // This one int adapter serves both properties.
        this.intAdapter = moshi.d(Integer.TYPE, v_2.f, "columns");
    }

    @Override
    public ScreenLayout b(x_2 reader) throws IOException {
        hc.a_2.j(reader, "reader");
        reader.b();
        Integer columns = null;
        Integer rows = null;
        while (reader.m()) {
            int index = reader.f0(this.options);
            if (index == -1) {
                reader.p0();
                reader.s0();
            } else if (index == 0) {
                columns = this.intAdapter.b(reader);
                // A JSON null fails immediately; an absent key fails only after the whole object
                // has been read.
                if (columns == null) {
                    throw lb.b_2.p("columns", "columns", reader);
                }
            } else if (index == 1 && (rows = this.intAdapter.b(reader)) == null) {
                throw lb.b_2.p("rows", "rows", reader);
            }
        }
        reader.g();
        // Columns is checked first, so an object missing both properties reports columns.
        if (columns == null) {
            throw lb.b_2.i("columns", "columns", reader);
        } else if (rows != null) {
            return new ScreenLayout(columns.intValue(), rows.intValue());
        } else {
            throw lb.b_2.i("rows", "rows", reader);
        }
    }

    @Override
    public void f(b0_2 writer, ScreenLayout screenLayout) throws IOException {
        hc.a_2.j(writer, "writer");
        Objects.requireNonNull(screenLayout, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("columns");
        // Keep "rows" here: the next line writes only the rows value, with no key of its own.
        FieldWriter.writeIntAndName(screenLayout.columns, this.intAdapter, writer, "rows");
        this.intAdapter.f(writer, Integer.valueOf(screenLayout.rows));
        writer.i();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(35);
        builder.append("GeneratedJsonAdapter(ScreenLayout)");
        String result = builder.toString();
        hc.a_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
