/*
 * Holds the login screen's two string arguments, which fromBundle reads from a navigation Bundle,
 * and compares instances by both fields.
 */
package app.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;

import java.util.Objects;

public final class LoginFragmentArgs
implements NavArgs {
    public final String activationCode;
    public final String eventDomain;

    public LoginFragmentArgs(String activationCode, String eventDomain) {
        this.activationCode = activationCode;
        this.eventDomain = eventDomain;
    }

    /**
     * Checks run on activationCode first, then on eventDomain, so the first missing or null
     * argument decides the message; with both missing, the error names activationCode. A key that
     * is present but mapped to null fails with the non-null message rather than the missing one.
     */
    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.containsArg(bundle, "bundle", LoginFragmentArgs.class, "activationCode")) {
            String activationCode = bundle.getString("activationCode");
            if (activationCode != null) {
                if (bundle.containsKey("eventDomain")) {
                    String eventDomain = bundle.getString("eventDomain");
                    if (eventDomain != null) {
                        return new LoginFragmentArgs(activationCode, eventDomain);
                    }
                    throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"activationCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoginFragmentArgs)) {
            return false;
        }
        object = (LoginFragmentArgs)object;
        if (!Objects.equals(this.activationCode, ((LoginFragmentArgs)object).activationCode)) {
            return false;
        }
        return Objects.equals(this.eventDomain, ((LoginFragmentArgs)object).eventDomain);
    }

    /**
     * Relies on both fields being non-null, as fromBundle ensures. Example: activationCode "a"
     * (hash 97) and eventDomain "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        return this.activationCode.hashCode() * 31 + this.eventDomain.hashCode();
    }

    public String toString() {
        // The prefix holds activationCode; eventDomain and ')' are passed to the helper to finish
        // the text.
        StringBuilder stringBuilder = new StringBuilder("LoginFragmentArgs(activationCode=");
        stringBuilder.append(this.activationCode);
        stringBuilder.append(", eventDomain=");
        return StringBuilderHelper.appendAndBuild(stringBuilder, this.eventDomain, ')');
    }
}
