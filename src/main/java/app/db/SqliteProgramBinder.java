package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * androidx.sqlite's FrameworkSQLiteProgram as an {@link app.sqlite.SqliteProgram}: binds values
 * onto the wrapped platform program.
 */
public class SqliteProgramBinder extends FrameworkSQLiteProgram implements app.sqlite.SqliteProgram {

    public SqliteProgramBinder(SQLiteProgram program) {
        super(program);
    }
}
