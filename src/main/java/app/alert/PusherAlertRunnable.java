/*
 * Holds an activity and an alert so the dialog can be shown later as a Runnable. Each call to run
 * builds and shows a new dialog from the alert's title and message. The button has a null
 * listener, so pressing it does nothing beyond the dialog's own dismissal.
 */
package app.alert;

import androidx.appcompat.app.AlertDialog;

import com.ralrolor.android.notifications.pusher.PusherAlert;
import com.ralrolor.android.ui.event.EventActivity;

/**
 * Shows a Pusher alert to the user as a dialog over the event screen; OK dismisses it.
 */
public final class PusherAlertRunnable implements Runnable {
    public final EventActivity activity;
    public final PusherAlert alert;

    public PusherAlertRunnable(EventActivity activity, PusherAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(activity)
                .setTitle(alert.title)
                .setMessage(alert.message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
