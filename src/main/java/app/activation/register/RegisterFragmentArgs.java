/*
 * Carries the three arguments of the register screen and rebuilds them from a Bundle, rejecting
 * any that are missing or null. fromBundle checks activationCode, then eventDomain, then
 * passwordRequired, and the first failed check picks the exception message. equals, hashCode and
 * toString treat the three fields as one value.
 */
package app.activation.register;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the register screen.
 */
public final class RegisterFragmentArgs implements NavArgs {

    public final String activationCode;
    public final String eventDomain;
    public final boolean passwordRequired;

    /**
     * The nesting puts each throw after the branch it guards, so the throws below come in reverse
     * order of the checks: the innermost one is for passwordRequired, the outermost for
     * activationCode.
     */
    public static final RegisterFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.containsArg(bundle, "bundle", RegisterFragmentArgs.class, "activationCode")) {
            String activationCode = bundle.getString("activationCode");
            if (activationCode != null) {
                // containsKey is needed besides the null test because getString also returns null
                // for an absent key; the two cases get different messages.
                if (bundle.containsKey("eventDomain")) {
                    String eventDomain = bundle.getString("eventDomain");
                    if (eventDomain != null) {
                        // Without this check getBoolean would quietly return false for an absent
                        // key.
                        if (bundle.containsKey("passwordRequired")) {
                            boolean passwordRequired = bundle.getBoolean("passwordRequired");
                            return new RegisterFragmentArgs(activationCode, eventDomain, passwordRequired);
                        }
                        throw new IllegalArgumentException("Required argument \"passwordRequired\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"activationCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"activationCode\" is missing and does not have an android:defaultValue");
    }

    /**
     * Does not check its arguments; hashCode needs both strings non-null, which fromBundle
     * guarantees.
     */
    public RegisterFragmentArgs(String activationCode, String eventDomain, boolean passwordRequired) {
        this.activationCode = activationCode;
        this.eventDomain = eventDomain;
        this.passwordRequired = passwordRequired;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterFragmentArgs)) {
            return false;
        }

        RegisterFragmentArgs registerFragmentArgs = (RegisterFragmentArgs) obj;

        if (!Intrinsics.areEqual(this.activationCode, registerFragmentArgs.activationCode))
            return false;
        if (!Intrinsics.areEqual(this.eventDomain, registerFragmentArgs.eventDomain))
            return false;
        return this.passwordRequired == registerFragmentArgs.passwordRequired;
    }

    public int hashCode() {
        // Folds the fields with the multiplier 31: string hashes 1 and 2 with passwordRequired
        // true give (1*31+2)*31+1 = 1024, and large values wrap around in int arithmetic.
        return ((this.activationCode.hashCode() * 31) + this.eventDomain.hashCode()) * 31 + (this.passwordRequired ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RegisterFragmentArgs(activationCode=" + this.activationCode + ", eventDomain=" + this.eventDomain + ", passwordRequired=" + this.passwordRequired + ')';
    }
}
