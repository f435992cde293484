package data

import com.ralrolor.android.data.persist.db.CacheDatabase
import com.ralrolor.android.data.persist.db.SecretsDatabase

/** The app's Room databases and preferences, set once by App.onCreate. */
object AppDatabases {
    lateinit var cacheDatabase: CacheDatabase
    lateinit var secretsDatabase: SecretsDatabase
    lateinit var preferences: AppPreferences

    // The names Repository reads them under.
    val cache: CacheDatabase get() = cacheDatabase
    val secrets: SecretsDatabase get() = secretsDatabase
}
