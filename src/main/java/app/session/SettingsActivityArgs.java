/*
 * Holds two required navigation arguments, the session token and the event domain, parsed from a
 * Bundle by fromBundle. Equality, hashing and the text form use both values.
 */
package app.session;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivityArgs implements NavArgs {
    public final String eventDomain;
    public final String sessionToken;


    /**
     * Both keys must be present and hold non-null strings; otherwise an IllegalArgumentException
     * names the offending argument. The token is checked first, so a bundle lacking both keys
     * reports sessionToken.
     */
    public static final SettingsActivityArgs fromBundle(Bundle bundle) {
        String key = "sessionToken";
        String sessionToken;

        if (BundleHelper.containsArg(bundle, "bundle", SettingsActivityArgs.class, key)) {
            sessionToken = bundle.getString(key);
            if (sessionToken == null) {
                throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
        }
        key = "eventDomain";


        // Unlike the token check, this check calls containsKey directly and does not go through
        // BundleHelper to set the class loader first.
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
        } else {
            String string = bundle.getString(key);
            if (string != null) {
                return new SettingsActivityArgs(sessionToken, string);
            }
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
        }
    }



    public SettingsActivityArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }



    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsActivityArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionToken, ((SettingsActivityArgs) obj).sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventDomain, ((SettingsActivityArgs) obj).eventDomain)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two hashes with the multiplier 31, with the token weighted first. This
        // relies on both fields being non-null, which fromBundle guarantees but the public
        // constructor does not check.
        return this.eventDomain.hashCode() + (this.sessionToken.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SettingsActivityArgs(sessionToken=");
        builder.append(this.sessionToken);
        builder.append(", eventDomain=");
        return StringBuilderHelper.appendAndClose(builder, this.eventDomain, ')');
    }
}
