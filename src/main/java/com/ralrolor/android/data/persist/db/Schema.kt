/*
 * Shared plumbing for the hand-kept Room databases. table() builds each table's statements,
 * schemaOpenHelper turns a map of them into an open helper, and deleteRows empties tables. Every
 * table gets an autoincrement id and a uniquely indexed domain column.
 */
package com.ralrolor.android.data.persist.db

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The tables the hand-kept DAO implementations read and write, one row per domain: the unique
 * domain index makes their INSERT OR REPLACE replace that domain's row.
 */
internal fun table(name: String, columns: String) = listOf(
    "CREATE TABLE IF NOT EXISTS `$name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT NOT NULL, $columns)",
    "CREATE UNIQUE INDEX IF NOT EXISTS `index_${name}_domain` ON `$name` (`domain`)"
)

/** Opens a version 1 database holding the given tables; onOpen starts the database's tracker. */
internal fun schemaOpenHelper(
    config: DatabaseConfiguration,
    tables: Map<String, List<String>>,
    onOpen: (SupportSQLiteDatabase) -> Unit
): SupportSQLiteOpenHelper {
    val delegate = object : RoomOpenHelper.Delegate(1) {
        // Tables are created in the map's order, each table before its index.
        override fun createAllTables(db: SupportSQLiteDatabase) = tables.values.flatten().forEach { db.execSQL(it) }
        // Only the tables are dropped; SQLite removes their indexes along with them.
        override fun dropAllTables(db: SupportSQLiteDatabase) = tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        override fun onCreate(db: SupportSQLiteDatabase) {}
        override fun onOpen(db: SupportSQLiteDatabase) = onOpen(db)
        // Reports every schema as valid, so the hash below is the only check Room makes.
        override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
    }
    // Java fixes String.hashCode, so the same statements give the same hash on every run. Editing
    // any statement changes it, and Room compares the new hash with the one stored in the
    // database.
    val hash = tables.values.flatten().joinToString().hashCode().toString()
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(RoomOpenHelper(config, delegate, hash, hash)).build()
    )
}

internal fun RoomDatabase.deleteRows(tables: Collection<String>) {
    val db = openHelper.writableDatabase
    // Runs as one transaction, so either every listed table is emptied or none is.
    runInTransaction { tables.forEach { db.execSQL("DELETE FROM `$it`") } }
}
