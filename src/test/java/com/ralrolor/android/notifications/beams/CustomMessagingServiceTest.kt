/*
 * Delivers one data message to CustomMessagingService as an intent and checks the notification it
 * posts. The title and text come from the message's extras, and the notification goes to the
 * default channel.
 */
package com.ralrolor.android.notifications.beams

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.ralrolor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomMessagingServiceTest {

	@Test
	fun dataMessagePostsNotification() {
		val context = RuntimeEnvironment.getApplication()
		val message = Intent("com.google.firebase.MESSAGING_EVENT")
			.putExtra("from", "beams").putExtra("title", "Keynote").putExtra("body", "Starts in 5 minutes")
		// create() followed by startCommand() delivers the intent the way a started service
		// receives it.
		Robolectric.buildService(CustomMessagingService::class.java, message).create().startCommand(0, 1)

		// single() fails unless exactly one notification was posted.
		val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
		assertEquals("Keynote", notification.extras.getString(Notification.EXTRA_TITLE))
		assertEquals("Starts in 5 minutes", notification.extras.getString(Notification.EXTRA_TEXT))
		assertEquals(context.getString(R.string.notification_channel_default_id), notification.channelId)
	}
}
