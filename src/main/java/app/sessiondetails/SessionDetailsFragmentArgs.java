/*
 * Navigation arguments for the session details screen: a session token, an event domain and the
 * int sessionZnid. fromBundle reads them from a Bundle and requires all three keys and non-null
 * strings. It checks sessionToken, then eventDomain, then sessionZnid, and throws
 * IllegalArgumentException at the first one that is missing or null.
 */
package app.sessiondetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDetailsFragmentArgs implements NavArgs {
    public final String eventDomain;
    public final int sessionZnid;
    public final String sessionToken;

    /**
     * The token comes first among the parameters, and values are stored without checks; only
     * fromBundle enforces presence and non-null strings.
     */
    public SessionDetailsFragmentArgs(String sessionToken, String eventDomain, int sessionZnid) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
        this.sessionZnid = sessionZnid;
    }

    public static final SessionDetailsFragmentArgs fromBundle(Bundle bundle) {
        String str;
        // The token's presence is tested through BundleHelper.containsArg, while the later keys
        // use Bundle.containsKey directly.
        if (BundleHelper.containsArg(bundle, "bundle", SessionDetailsFragmentArgs.class, "sessionToken")) {
            str = bundle.getString("sessionToken");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        // For example, a bundle with sessionToken and eventDomain but no sessionZnid passes both
        // string checks and throws the sessionZnid message.
        if (bundle.containsKey("eventDomain")) {
            String eventDomain = bundle.getString("eventDomain");
            if (eventDomain == null) {
                throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("sessionZnid")) {
                // sessionZnid is a primitive int, so it needs a presence check but no null check.
                return new SessionDetailsFragmentArgs(str, eventDomain, bundle.getInt("sessionZnid"));
            } else {
                throw new IllegalArgumentException("Required argument \"sessionZnid\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionDetailsFragmentArgs)) {
            return false;
        }
        SessionDetailsFragmentArgs that = (SessionDetailsFragmentArgs) object;
        return Intrinsics.areEqual(this.sessionToken, that.sessionToken) && Intrinsics.areEqual(this.eventDomain, that.eventDomain) && this.sessionZnid == that.sessionZnid;
    }

    public int hashCode() {
        // Works out as (sessionToken*31 + eventDomain)*31 + sessionZnid, the same three fields
        // equals compares.
        return ((this.sessionToken.hashCode() * 31) + this.eventDomain.hashCode()) * 31 + this.sessionZnid;
    }

    public String toString() {
        return new StringBuilder("SessionDetailsFragmentArgs(sessionToken=").append(this.sessionToken).append(", eventDomain=").append(this.eventDomain).append(", sessionZnid=").append(this.sessionZnid).append(')').toString();
    }
}
