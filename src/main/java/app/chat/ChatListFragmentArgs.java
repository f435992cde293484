/*
 * Carries the two navigation arguments for the chat list screen, a session token and an event
 * domain, both required and non-null. fromBundle validates a Bundle and builds the object, while
 * toBundle writes the same two string keys back, so a value survives a round trip through a
 * Bundle.
 */
package app.chat;

import android.os.Bundle;
import app.activation.BundleHelper;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class ChatListFragmentArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    public static final ChatListFragmentArgs fromBundle(Bundle bundle) {
        // Presence of sessionToken is checked through BundleHelper, whereas eventDomain below uses
        // containsKey directly.
        if (!BundleHelper.containsArg(bundle, "bundle", ChatListFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }

        // A key that is present but holds null is rejected separately from a missing key.
        String sessionToken_ = bundle.getString("sessionToken");
        if (sessionToken_ == null) {
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }

        if (!bundle.containsKey("eventDomain")) {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        }

        String eventDomain_ = bundle.getString("eventDomain");
        if (eventDomain_ == null) {
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
        }

        return new ChatListFragmentArgs(sessionToken_, eventDomain_);
    }

    /**
     * The Kotlin null checks make direct construction reject null arguments, just as fromBundle
     * does.
     */
    public ChatListFragmentArgs(String sessionToken, String eventDomain) {
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatListFragmentArgs)) {
            return false;
        }
        ChatListFragmentArgs chatListFragmentArgs = (ChatListFragmentArgs) o;
        if (!Intrinsics.areEqual(this.sessionToken, chatListFragmentArgs.sessionToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventDomain, chatListFragmentArgs.eventDomain);
    }

    public int hashCode() {
        return (this.sessionToken.hashCode() * 31) + this.eventDomain.hashCode();
    }

    public String toString() {
        return "ChatListFragmentArgs(sessionToken=" + this.sessionToken + ", eventDomain=" + this.eventDomain + ')';
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // These keys match the ones read in fromBundle.
        bundle.putString("sessionToken", this.sessionToken);
        bundle.putString("eventDomain", this.eventDomain);
        return bundle;
    }
}
