/*
 * Exposes a compiled Android SQLiteStatement through the app's SqliteStatement interface: argument
 * binding is inherited from SqliteProgramBinder built over the same statement, while insert and
 * update or delete run directly on it.
 */
package app.sqlite2;

import android.database.sqlite.SQLiteStatement;

import app.db.SqliteProgramBinder;

public class SqliteStatementWrapper extends SqliteProgramBinder implements app.sqlite.SqliteStatement {

    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);

        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
