/*
 * Reads the two navigation arguments the overall leaderboard screen needs, a session token and an
 * event domain, out of a Bundle. fromBundle rejects both a missing key and a present key holding
 * null, so any instance it returns has both strings non-null.
 */
package app.leaderboard.overall;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OverallListFragmentArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    public OverallListFragmentArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    public static final OverallListFragmentArgs fromBundle(Bundle bundle) {
        // sessionToken's presence is tested through BundleHelper.containsArg, while eventDomain's
        // is tested below directly with containsKey.
        if (!BundleHelper.containsArg(bundle, "bundle", OverallListFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        String sessionToken = bundle.getString("sessionToken");
        // getString returns null both for a stored null and for a value that is not a String, and
        // this check refuses either case.
        if (sessionToken == null) {
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("eventDomain")) {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        }
        String eventDomain = bundle.getString("eventDomain");
        if (eventDomain != null) {
            return new OverallListFragmentArgs(sessionToken, eventDomain);
        }
        throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverallListFragmentArgs)) {
            return false;
        }
        OverallListFragmentArgs overallListFragmentArgs = (OverallListFragmentArgs) other;
        return Intrinsics.areEqual(this.sessionToken, overallListFragmentArgs.sessionToken) && Intrinsics.areEqual(this.eventDomain, overallListFragmentArgs.eventDomain);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, relying on the non-null values that fromBundle
        // ensures.
        return (this.sessionToken.hashCode() * 31) + this.eventDomain.hashCode();
    }

    @Override
    public String toString() {
        return "OverallListFragmentArgs(sessionToken=" + this.sessionToken + ", eventDomain=" + this.eventDomain + ')';
    }
}
