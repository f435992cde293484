/*
 * Immutable Moshi model of a broadcast alert; the JSON keys "Title" and "Message" fill title and
 * message.
 */
package com.ralrolor.android.notifications.pusher;

import com.squareup.moshi.Json;

/**
 * An alert broadcast on the event's Pusher channel: the "data" of a VM4.Broadcast.Message event.
 */
public final class PusherAlert {
    @Json(name = "Title")
    public final String title;
    @Json(name = "Message")
    public final String message;

    public PusherAlert(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
