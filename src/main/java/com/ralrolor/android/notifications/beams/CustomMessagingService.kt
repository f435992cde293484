/*
 * Turns each incoming push message that has a data payload into a system notification. The
 * payload's "title" and "body" entries fill the text, and the notification uses the default
 * notification sound and the brick colour on the default channel. A message whose data payload is
 * empty is only logged, and no notification is shown.
 */
package com.ralrolor.android.notifications.beams

import android.app.NotificationManager
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.ralrolor.android.R
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.fcm.MessagingService

import kotlin.random.Random

import timber.log.Timber

class CustomMessagingService : MessagingService() {

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		Timber.d("Message from: ${remoteMessage.from}")
		// Check if message contains a data payload.
		if (!remoteMessage.data.isEmpty()) {
			Timber.d("Message data payload: ${remoteMessage.data}")

			val defaultSoundUri =
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
			val channelId = getString(R.string.notification_channel_default_id)
			// A missing "title" or "body" key yields null, which leaves that text empty rather
			// than failing.
			val notificationBuilder = NotificationCompat.Builder(this, channelId)
				.setSmallIcon(R.mipmap.ic_launcher_foreground)
				.setContentTitle(remoteMessage.data["title"])
				.setContentText(remoteMessage.data["body"])
				.setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.data["body"]))
				.setColor(ContextCompat.getColor(this, R.color.brick))
				.setAutoCancel(true)
				.setSound(defaultSoundUri)

			val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
			// A random id makes each message a separate notification, so a new one does not
			// replace an earlier one unless two ids happen to collide.
			notificationManager.notify(Random.nextInt(), notificationBuilder.build())
		}
	}
}
