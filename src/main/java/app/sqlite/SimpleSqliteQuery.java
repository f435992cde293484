/*
 * Holds fixed SQL text that getSql returns unchanged. bindTo leaves the program untouched, so any
 * ? placeholder in the SQL stays unbound.
 */
package app.sqlite;

import androidx.annotation.NonNull;

/**
 * A query given as plain SQL with nothing to bind (androidx.sqlite's SimpleSQLiteQuery without
 * arguments).
 */
public final class SimpleSqliteQuery implements SqliteQuery {
    public final String sql;

    public SimpleSqliteQuery(String sql) {
        this.sql = sql;
    }

    @NonNull
    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(@NonNull SqliteProgram program) {
        // No arguments.
    }
}
