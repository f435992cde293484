/*
 * Carries the optional activation code argument for the event list screen. fromBundle reads it
 * from a Bundle, and equality, hashing and the text form depend only on that code.
 */
package app.activation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class EventListFragmentArgs implements NavArgs {
    public final String activationCode;

    /**
     * A missing key yields args with a null code rather than an exception, so this argument is
     * optional. A present key holding null gives the same result.
     */
    public static final EventListFragmentArgs fromBundle(Bundle bundle) {
        String key = "activationCode";
        String string = BundleHelper.containsArg(bundle, "bundle", EventListFragmentArgs.class, key) ? bundle.getString(key) : null;
        return new EventListFragmentArgs(string);
    }

    public EventListFragmentArgs() {
        this(null);
    }

    public EventListFragmentArgs(String activationCode) {
        this.activationCode = activationCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventListFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationCode, ((EventListFragmentArgs) obj).activationCode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.activationCode;
        // A null code hashes to 0, which stays consistent with equals treating two null codes as
        // equal.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("EventListFragmentArgs(activationCode=");
        stringBuilder.append(this.activationCode);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
