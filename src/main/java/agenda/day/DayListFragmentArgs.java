/*
 * Navigation arguments for the day list screen, carrying a session token and an event domain.
 * fromBundle throws IllegalArgumentException when either value is missing or null, so an instance
 * it builds always holds two non-null strings. The constructor does no checking.
 */
package agenda.day;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

import app.activation.BundleHelper;

public final class DayListFragmentArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    public DayListFragmentArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    public static final DayListFragmentArgs fromBundle(Bundle bundle) {
        // sessionToken presence is checked through BundleHelper, while eventDomain below uses
        // bundle.containsKey directly.
        if (!BundleHelper.containsArg(bundle, "bundle", DayListFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null passes the presence check, so null is tested
        // separately.
        String sessionToken = bundle.getString("sessionToken");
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
        return new DayListFragmentArgs(sessionToken, eventDomain);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DayListFragmentArgs)) return false;
        DayListFragmentArgs other = (DayListFragmentArgs) o;
        if (!Objects.equals(sessionToken, other.sessionToken)) return false;
        return Objects.equals(eventDomain, other.eventDomain);
    }

    @Override
    public int hashCode() {
        // Computes 31 * sessionToken hash + eventDomain hash. Both fields are dereferenced, so
        // they must be non-null, as fromBundle guarantees.
        int result = sessionToken.hashCode() * 31;
        return eventDomain.hashCode() + result;
    }

    @Override
    public String toString() {
        return "DayListFragmentArgs(sessionToken=" + sessionToken + ", eventDomain=" + eventDomain + ")";
    }
}
