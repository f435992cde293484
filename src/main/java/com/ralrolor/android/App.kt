/*
 * Wires up process-wide services when the app starts: it plants a debug logging tree, then builds
 * the preferences, the cache and secrets Room databases and a Glide handle, and stores them and
 * the Application in shared holder objects. It then registers the default notification channel on
 * API 26 and later. Android calls onCreate before any activity, service or receiver is created, so
 * code reading these holders can expect them to be set.
 */
package com.ralrolor.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import api.client.ApiClientRegistry
import app.AppReference
import com.ralrolor.android.data.persist.db.CacheDatabase
import com.ralrolor.android.data.persist.db.SecretsDatabase
import androidx.room.Room
import com.bumptech.glide.Glide
import data.AppDatabases
import data.AppPreferences
import data.migrations.DatabaseMigrations
import timber.log.Timber
import timber.log.Timber.DebugTree
import prefetch.ImagePrefetcher

class App : Application() {

	override fun onCreate() {
		super.onCreate()

		// Plant the app's logging tree
		val forest: Timber.Tree = Timber.Forest
		val tree = DebugTree()
		require(tree !== forest) { "Cannot plant Timber into itself." }
		Timber.plant(tree)

		AppDatabases.preferences = AppPreferences(this)

		val cacheBuilder = Room.databaseBuilder(this, CacheDatabase::class.java, "cache")
		// Room runs the registered migrations when the cache schema version changes; any version
		// step they do not cover drops and rebuilds the cache instead.
		cacheBuilder.addMigrations(*DatabaseMigrations.migrations)
		cacheBuilder.fallbackToDestructiveMigration()
		AppDatabases.cache = cacheBuilder.build()

		// No migrations are registered here, so any schema version change wipes the stored secrets
		// through the destructive fallback.
		val secretsBuilder = Room.databaseBuilder(this, SecretsDatabase::class.java, "secrets")
		secretsBuilder.fallbackToDestructiveMigration()
		AppDatabases.secrets = secretsBuilder.build()

		// The application context gives a Glide manager tied to the process lifetime, not to any
		// activity.
		ImagePrefetcher.glide = Glide.with(this)

		ApiClientRegistry.appContext = this

		AppReference.app = this

		// On Android O and later, create the default notification channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

			run {
				// Creating a channel whose id already exists updates its name and description but
				// keeps its importance, so changing the id creates a new channel.
				val channelId = getString(R.string.notification_channel_default_id)
				val channelName = getString(R.string.notification_channel_default_name)

				// Channel description
				val channelDescription: String? =
					getString(R.string.notification_channel_default_description)

				// Channel importance
				val channelImportance = NotificationManager.IMPORTANCE_DEFAULT

				// Create the NotificationChannel, but only on API 26+
				val notificationChannel = NotificationChannel(
					channelId, channelName, channelImportance
				)

				// Set notification channel description
				if (channelDescription != null) {
					notificationChannel.description = channelDescription
				}

				// Register the channel with the system
				notificationManager.createNotificationChannel(notificationChannel)
			}
		}
	}
}
