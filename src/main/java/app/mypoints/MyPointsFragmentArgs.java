/*
 * Navigation arguments for the points screen: the session token and the event domain, both
 * required and non-null. fromBundle checks each key in turn and throws IllegalArgumentException
 * with a message naming the key. A key that is absent and a key that is present but null give
 * different messages. Equality and hashing compare both strings.
 */
package app.mypoints;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyPointsFragmentArgs implements NavArgs {
    @NotNull
    public final String sessionToken;

    @NotNull
    public final String eventDomain;

    public MyPointsFragmentArgs(@NotNull String sessionToken, @NotNull String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    @NotNull
    public static final MyPointsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        // sessionToken is checked first, so when both arguments are absent the error names
        // sessionToken. This key's presence is checked through BundleHelper, while eventDomain
        // below uses Bundle.containsKey directly.
        if (!BundleHelper.containsArg(bundle, "bundle", MyPointsFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        String sessionToken = bundle.getString("sessionToken");
        // A key present with a null value passes the presence check, so null is rejected here
        // separately.
        if (sessionToken == null) {
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("eventDomain")) {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        }
        String eventDomain = bundle.getString("eventDomain");
        // An empty string passes both checks; only a missing key or a null value is rejected.
        if (eventDomain == null) {
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
        }
        return new MyPointsFragmentArgs(sessionToken, eventDomain);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof MyPointsFragmentArgs)) return false;

        MyPointsFragmentArgs that = (MyPointsFragmentArgs) o;

        if (!Intrinsics.areEqual(sessionToken, that.sessionToken)) return false;
        return Intrinsics.areEqual(eventDomain, that.eventDomain);
    }

    @Override
    public int hashCode() {
        int result = sessionToken.hashCode();
        result = 31 * result + eventDomain.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "MyPointsFragmentArgs(sessionToken=" + sessionToken + ", eventDomain=" + eventDomain + ')';
    }
}
