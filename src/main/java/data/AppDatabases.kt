/*
 * A single instance per process; each property throws UninitializedPropertyAccessException if read
 * before it is assigned.
 */
package data

import com.ralrolor.android.data.persist.db.CacheDatabase
import com.ralrolor.android.data.persist.db.SecretsDatabase

/** The app's Room databases and preferences, set once by App.onCreate. */
object AppDatabases {
    lateinit var cache: CacheDatabase
    lateinit var secrets: SecretsDatabase
    lateinit var preferences: AppPreferences
}
