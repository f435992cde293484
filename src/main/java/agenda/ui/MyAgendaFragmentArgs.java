/*
 * An immutable value holding the agenda fragment's two navigation arguments, sessionToken and
 * eventDomain. fromBundle reads both from a Bundle and throws IllegalArgumentException if either
 * is absent or null. equals, hashCode and toString each cover the two fields in the same order.
 */
package agenda.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MyAgendaFragmentArgs implements NavArgs {
    public static final MyAgendaFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleHelper.containsArg(bundle, "bundle", MyAgendaFragmentArgs.class, "sessionToken")) {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        } else {
            // getString returns null both for an absent key and for a key stored with null, which
            // is why presence is tested first: the two cases produce different error messages.
            String sessionToken = bundle.getString("sessionToken");
            if (sessionToken == null) {
                throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("eventDomain")) {
                throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
            } else {
                String eventDomain = bundle.getString("eventDomain");
                if (eventDomain == null) {
                    throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
                } else {
                    return new MyAgendaFragmentArgs(sessionToken, eventDomain);
                }
            }
        }
    }

    /**
     * Compares sessionToken first, then eventDomain; Intrinsics.areEqual tolerates nulls, so
     * equals works even on instances built directly with null fields.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyAgendaFragmentArgs)) {
            return false;
        } else {
            MyAgendaFragmentArgs that = (MyAgendaFragmentArgs)other;
            if (!Intrinsics.areEqual(this.sessionToken, that.sessionToken)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.eventDomain, that.eventDomain);
            }
        }
    }

    @Override
    public int hashCode() {
        // Needs both fields to be non-null, as fromBundle ensures; for example, hashes 2 and 3
        // give 2 * 31 + 3 = 65.
        int result = this.sessionToken.hashCode();
        return result * 31 + this.eventDomain.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MyAgendaFragmentArgs(sessionToken=");
        builder.append(this.sessionToken);
        builder.append(", eventDomain=");
        return StringBuilderHelper.appendAndBuild(builder, this.eventDomain, ')');
    }

    /**
     * Unlike fromBundle, the constructor does no checks, so a null passed here fails only later,
     * in hashCode.
     */
    public MyAgendaFragmentArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    public final String eventDomain;
    public final String sessionToken;
}
