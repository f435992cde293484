// Stand-in for Pusher Beams' PushNotifications (com.pusher:push-notifications-android, not served
// on Maven Central): the members the app calls, keeping the started instance and the device
// interests on this device instead of registering them with the Beams service.
package com.pusher.pushnotifications;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PushNotifications {
    private static final Set<String> interests = new LinkedHashSet<>();
    private static String instanceId;

    private PushNotifications() {
    }

    public static synchronized void start(Context context, String instanceId) {
        if (instanceId == null || instanceId.isEmpty()) {
            throw new IllegalArgumentException("Instance ID cannot be null or empty");
        }
        PushNotifications.instanceId = instanceId;
    }

    public static synchronized void addDeviceInterest(String interest) {
        checkStarted();
        // The interest name is not checked here; Beams validates it against its allowed characters
        // and length.
        interests.add(interest);
    }

    public static synchronized void clearDeviceInterests() {
        checkStarted();
        interests.clear();
    }

    public static synchronized Set<String> getDeviceInterests() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(interests));
    }

    private static void checkStarted() {
        if (instanceId == null) {
            throw new IllegalStateException("PushNotifications.start must be called first");
        }
    }
}
