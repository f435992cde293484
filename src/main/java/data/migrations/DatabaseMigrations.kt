/*
 * @JvmField makes this a static field for Java; being empty, it adds no migration steps.
 */
package data.migrations

import androidx.room.migration.Migration

/** Migrations of the cache database; it is at its first version, so there are none yet. */
object DatabaseMigrations {
    @JvmField
    val migrations: Array<Migration> = arrayOf()
}
