/*
 * Declares the secrets database's three DAOs and an implementation built the same way as the cache
 * database. One map of tables drives creation, the invalidation tracker and clearing. Each DAO is
 * made lazily, once per instance.
 */
package com.ralrolor.android.data.persist.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.dao.ActivationCodeDao
import app.dao.ActivationCodeDaoImpl
import app.dao.PasswordDao
import app.dao.PasswordDaoImpl
import app.dao.SessionDao
import app.dao.SessionTokenDao

/** The "secrets" database: session tokens, passwords and activation codes per domain. */
abstract class SecretsDatabase : RoomDatabase() {
    abstract fun sessionTokenDao(): SessionDao

    abstract fun passwordDao(): PasswordDao

    abstract fun activationCodeDao(): ActivationCodeDao
}

/** Loaded by Room's builder by name; hands out the hand-kept DAO implementations. */
class SecretsDatabase_Impl : SecretsDatabase() {
    /**
     * Built as SessionTokenDao and handed out through the SessionDao type.
     */
    private val sessionTokenDaoImpl by lazy { SessionTokenDao(this) }
    private val passwordDaoImpl by lazy { PasswordDaoImpl(this) }
    private val activationCodeDaoImpl by lazy { ActivationCodeDaoImpl(this) }

    override fun sessionTokenDao(): SessionDao = sessionTokenDaoImpl

    override fun passwordDao(): PasswordDao = passwordDaoImpl

    override fun activationCodeDao(): ActivationCodeDao = activationCodeDaoImpl

    /**
     * Keeps the opened database and starts its invalidation tracker as soon as the database opens.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        schemaOpenHelper(config, tables) { mDatabase = it; internalInitInvalidationTracker(it) }

    override fun createInvalidationTracker() = InvalidationTracker(this, *tables.keys.toTypedArray())

    override fun clearAllTables() = deleteRows(tables.keys)

    // read by the RoomDatabase constructor (createInvalidationTracker), so kept outside the instance
    private companion object {
        // password is the only column here that may be null, and the activation code is stored in
        // the authentication_code column.
        val tables = mapOf(
            "session_token" to table("session_token", "`session_token` TEXT NOT NULL"),
            "password" to table("password", "`password` TEXT"),
            "activation_code" to table("activation_code", "`authentication_code` TEXT NOT NULL")
        )
    }
}
