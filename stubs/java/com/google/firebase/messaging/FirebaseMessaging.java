// Stand-in for firebase-messaging's FirebaseMessaging (as RemoteMessage beside it): only
// isAutoInitEnabled, which app.transport.TaskRunnable reads. Nothing here turns auto-init off, so
// it stays on, the library's default.
package com.google.firebase.messaging;

public class FirebaseMessaging {

    public boolean isAutoInitEnabled() {
        return true;
    }
}
