/*
 * Holds the agenda screen's two navigation arguments, a session token and an event domain, and
 * converts them from and to an Android Bundle. fromBundle needs both keys to be present with
 * non-null string values and throws IllegalArgumentException otherwise. toBundle writes both
 * values under the same key names that fromBundle reads. Equality and hashing compare both
 * strings.
 */
package app.agenda;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaFragmentArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    public AgendaFragmentArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaFragmentArgs)) {
            return false;
        }
        AgendaFragmentArgs agendaFragmentArgs = (AgendaFragmentArgs) other;
        if (!Intrinsics.areEqual(this.sessionToken, agendaFragmentArgs.sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventDomain, agendaFragmentArgs.eventDomain)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced without a null check, which relies on them being non-null,
        // as fromBundle guarantees; the result is sessionToken's hash times 31 plus eventDomain's
        // hash.
        return (this.sessionToken.hashCode() * 31) + this.eventDomain.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AgendaFragmentArgs(sessionToken=");
        builder.append(this.sessionToken);
        builder.append(", eventDomain=");
        return StringBuilderHelper.appendWithSuffix(builder, this.eventDomain, ')');
    }

    public static final AgendaFragmentArgs fromBundle(Bundle bundle) {
        // sessionToken is checked first, so when both arguments are missing only the sessionToken
        // error is reported.
        if (!BundleHelper.containsArg(bundle, "bundle", AgendaFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        // A key that is present but holds null passes the presence check and fails here with its
        // own message.
        String string = bundle.getString("sessionToken");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }
        // eventDomain's presence is tested with containsKey directly rather than through
        // BundleHelper.
        if (bundle.containsKey("eventDomain")) {
            String eventDomain = bundle.getString("eventDomain");
            if (eventDomain != null) {
                return new AgendaFragmentArgs(string, eventDomain);
            }
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionToken", this.sessionToken);
        bundle.putString("eventDomain", this.eventDomain);
        return bundle;
    }
}
