package com.ralrolor.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.navigation.l_2
import api.client.ApiClientRegistry
import app.AppReference
import com.ralrolor.android.data.persist.db.CacheDatabase
import com.ralrolor.android.data.persist.db.SecretsDatabase
import com.bumptech.glide.b_2
import d2.m_2
import data.AppDatabases
import data.migrations.DatabaseMigrations
import jg.a_2
import logging.DebugTree
import prefetch.ImagePrefetcher

class App : Application() {

	/**
	 * Runs once per process, before any activity, service or receiver is created, so the static
	 * fields assigned below are set before those components start.
	 */
	override fun onCreate() {
		super.onCreate()

		// Plant the app's logging tree
		val forest = a_2.a
		val tree = DebugTree()
		// Fails app start with IllegalArgumentException if the tree is the same instance as a_2.a.
		require(tree !== forest) { "Cannot plant Timber into itself." }
		val trees = a_2.b
		// a_2.c is rebuilt from the list after each add, under the same lock, so the array always
		// matches the list.
		synchronized(trees) {
			trees.add(tree)
			a_2.c = trees.toTypedArray()
		}

		AppDatabases.navController = l_2(this)

		val cacheBuilder = m_2.a(this, CacheDatabase::class.java, "cache")
		cacheBuilder.a(*DatabaseMigrations.migrations)
		cacheBuilder.c()
		AppDatabases.cacheDatabase = cacheBuilder.b()

		val secretsBuilder = m_2.a(this, SecretsDatabase::class.java, "secrets")
		secretsBuilder.c()
		AppDatabases.secretsDatabase = secretsBuilder.b()

		ImagePrefetcher.glide = b_2.e(this)

		ApiClientRegistry.appContext = this

		AppReference.app = this

		// On Android O and later, create the default notification channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

			run {
				// Keep this id stable: re-creating an existing channel only updates its name and
				// description and keeps the user's settings.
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
