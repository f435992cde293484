package app.sqlite;

/**
 * Bindable statement run either as an update/delete returning an int or as an insert returning a
 * long.
 */
public interface SqliteStatement extends SqliteProgram {

    int executeUpdateDelete();

    long executeInsert();
}
