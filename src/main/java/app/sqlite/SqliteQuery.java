package app.sqlite;

import androidx.annotation.NonNull;

/**
 * Pairs SQL text with a bindTo step that fills its parameters into a SqliteProgram.
 */
public interface SqliteQuery {

    @NonNull
    String getSql();

    void bindTo(@NonNull SqliteProgram program);
}
