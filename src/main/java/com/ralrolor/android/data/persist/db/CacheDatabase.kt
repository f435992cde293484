/*
 * Declares the cache database's two DAOs and an implementation that builds its tables from one
 * map. That map feeds table creation, the invalidation tracker and clearAllTables, so a table
 * added there is covered by all three. Each DAO is created lazily, once per database instance, and
 * bound to that instance.
 */
package com.ralrolor.android.data.persist.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.dao.EventDataDao
import app.dao.EventDataDaoImpl
import app.dao.ProfileDao
import app.dao.ProfileDaoImpl

/** The "cache" database: event data and profiles fetched from the server, as JSON per domain. */
abstract class CacheDatabase : RoomDatabase() {
    abstract fun eventDataDao(): EventDataDao

    abstract fun profileDao(): ProfileDao
}

/** Loaded by Room's builder by name; hands out the hand-kept DAO implementations. */
class CacheDatabase_Impl : CacheDatabase() {
    private val eventDataDaoImpl by lazy { EventDataDaoImpl(this) }
    private val profileDaoImpl by lazy { ProfileDaoImpl(this) }

    override fun eventDataDao(): EventDataDao = eventDataDaoImpl

    override fun profileDao(): ProfileDao = profileDaoImpl

    /**
     * The callback stores the opened database and starts the invalidation tracker on it, so
     * tracking begins only once the database is open.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        schemaOpenHelper(config, tables) { mDatabase = it; internalInitInvalidationTracker(it) }

    override fun createInvalidationTracker() = InvalidationTracker(this, *tables.keys.toTypedArray())

    override fun clearAllTables() = deleteRows(tables.keys)

    // read by the RoomDatabase constructor (createInvalidationTracker), so kept outside the instance
    private companion object {
        // Each entry maps a table name to the create and index statements that table() builds for
        // it.
        val tables = mapOf(
            "event_data" to table("event_data", "`attendee` TEXT, `event` TEXT, `screen_map` TEXT, `session_starred` TEXT, `session_list` TEXT, `sponsor_list` TEXT, `presenter_list` TEXT, `chat_list` TEXT NOT NULL"),
            "profile" to table("profile", "`profile` TEXT NOT NULL")
        )
    }
}
