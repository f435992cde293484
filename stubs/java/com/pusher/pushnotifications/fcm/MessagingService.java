// Stand-in for Pusher Beams' fcm.MessagingService (push-notifications-android, not served on Maven
// Central): a Service that turns each delivered message intent (action
// com.google.firebase.MESSAGING_EVENT, the payload as string extras) into a RemoteMessage and hands
// it to onMessageReceived.
package com.pusher.pushnotifications.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.RemoteMessage;

public abstract class MessagingService extends Service {

    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
