/*
 * Holds the two string arguments an event screen is started with, a session token and an event
 * domain, and rebuilds them from a Bundle. fromBundle checks each key for presence and then for a
 * non-null value, in turn, and throws IllegalArgumentException on the first failure. equals,
 * hashCode and toString treat the pair as a value.
 */
package app.event.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EventActivityArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    /**
     * Only eventDomain is null-checked here; sessionToken is stored as given.
     */
    public EventActivityArgs(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "eventDomain");
        this.sessionToken = str;
        this.eventDomain = str2;
    }

    public static final EventActivityArgs fromBundle(Bundle bundle) {
        // Presence of sessionToken is decided by BundleHelper.containsArg, while eventDomain below
        // uses bundle.containsKey directly.
        if (!BundleHelper.containsArg(bundle, "bundle", EventActivityArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        String sessionToken = bundle.getString("sessionToken");
        // A key that is present but mapped to null, or to a non-string value, fails here, since
        // getString returns null in both cases.
        if (sessionToken == null) {
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("eventDomain")) {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        }
        String eventDomain = bundle.getString("eventDomain");
        if (eventDomain == null) {
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
        }
        return new EventActivityArgs(sessionToken, eventDomain);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventActivityArgs)) {
            return false;
        }
        EventActivityArgs eventActivityArgs = (EventActivityArgs) obj;
        if (!Intrinsics.areEqual(this.sessionToken, eventActivityArgs.sessionToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.eventDomain, eventActivityArgs.eventDomain);
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern: sessionToken's hash times 31 plus eventDomain's hash, so
        // swapping the two values usually changes the result.
        return this.eventDomain.hashCode() + (this.sessionToken.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("EventActivityArgs(sessionToken=");
        a.append(this.sessionToken);
        a.append(", eventDomain=");
        a.append(this.eventDomain);
        a.append(')');
        return a.toString();
    }
}
