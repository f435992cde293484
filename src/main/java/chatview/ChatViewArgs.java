/*
 * Reads ChatViewFragment's four navigation arguments from a Bundle into immutable fields.
 * fromBundle checks every key before building, so an instance it returns never holds a null
 * string.
 */
package chatview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of ChatViewFragment: the session, the event's domain and the chat to show. */
public final class ChatViewArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;
    public final String chatName;
    public final String chatUrl;

    public ChatViewArgs(String sessionToken, String eventDomain, String chatName, String chatUrl) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
        this.chatName = chatName;
        this.chatUrl = chatUrl;
    }

    public static ChatViewArgs fromBundle(Bundle bundle) {
        // Set before any read, so the bundle unparcels with this class's loader.
        bundle.setClassLoader(ChatViewArgs.class.getClassLoader());
        String[] keys = {"sessionToken", "eventDomain", "chatName", "chatUrl"};
        // Keys are checked in the array's order. With chatName and chatUrl both absent, the error
        // names chatName: Required argument "chatName" is missing or null.
        for (String key : keys) {
            if (bundle.getString(key) == null) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
            }
        }
        return new ChatViewArgs(bundle.getString("sessionToken"), bundle.getString("eventDomain"),
                bundle.getString("chatName"), bundle.getString("chatUrl"));
    }
}
