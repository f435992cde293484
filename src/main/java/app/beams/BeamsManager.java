/*
 * Starting the SDK happens in the constructor, so merely creating an instance starts Pusher Beams
 * for that instance id; the id is kept for later reads.
 */
package app.beams;

import android.content.Context;

import com.pusher.pushnotifications.PushNotifications;

/**
 * Starts Pusher Beams for the event's instance; the device interests are then set through
 * PushNotifications.
 */
public final class BeamsManager {
    public final String instanceId;

    public BeamsManager(Context context, String instanceId) {
        this.instanceId = instanceId;
        PushNotifications.start(context, instanceId);
    }
}
