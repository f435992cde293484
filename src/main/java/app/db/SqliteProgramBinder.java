/*
 * Adapts a platform SQLiteProgram to the SqliteProgram interface by inheriting
 * FrameworkSQLiteProgram, whose bind methods forward to the wrapped program.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import app.sqlite.SqliteProgram;

/**
 * androidx.sqlite's FrameworkSQLiteProgram as an {@link SqliteProgram}: binds values
 * onto the wrapped platform program.
 */
public class SqliteProgramBinder extends FrameworkSQLiteProgram implements SqliteProgram {

    public SqliteProgramBinder(SQLiteProgram program) {
        super(program);
    }
}
