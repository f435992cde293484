/*
 * Carries the session token and event domain for the sponsors screen. fromBundle and toBundle
 * convert between these fields and a Bundle, and instances compare by both fields.
 */
package app.sponsors;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;

import java.util.Objects;

public final class SponsorsActivityArgs
implements NavArgs {
    public final String eventDomain;
    public final String sessionToken;

    /**
     * Parameter order is token then domain, unlike the field declaration order.
     */
    public SponsorsActivityArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    /**
     * Validation checks sessionToken first, then eventDomain. The first missing key or null value
     * throws IllegalArgumentException naming it, so with both absent the sessionToken error wins.
     * A present key holding null gets the non-null message.
     */
    public static final SponsorsActivityArgs fromBundle(Bundle bundle) {
        if (BundleHelper.containsArg(bundle, "bundle", SponsorsActivityArgs.class, "sessionToken")) {
            String sessionToken = bundle.getString("sessionToken");
            if (sessionToken != null) {
                if (bundle.containsKey("eventDomain")) {
                    String eventDomain = bundle.getString("eventDomain");
                    if (eventDomain != null) {
                        return new SponsorsActivityArgs(sessionToken, eventDomain);
                    }
                    throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
    }

    /**
     * Writes the same keys that fromBundle reads, so fromBundle(args.toBundle()) gives an equal
     * object whenever both fields are non-null.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionToken", this.sessionToken);
        bundle.putString("eventDomain", this.eventDomain);
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SponsorsActivityArgs)) {
            return false;
        }
        object = (SponsorsActivityArgs)object;
        if (!Objects.equals(this.sessionToken, ((SponsorsActivityArgs)object).sessionToken)) {
            return false;
        }
        return Objects.equals(this.eventDomain, ((SponsorsActivityArgs)object).eventDomain);
    }

    /**
     * Needs both fields non-null, which fromBundle guarantees. Example: sessionToken "a" (97) and
     * eventDomain "b" (98) hash to 97 * 31 + 98 = 3105.
     */
    public int hashCode() {
        return this.sessionToken.hashCode() * 31 + this.eventDomain.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SponsorsActivityArgs(sessionToken=");
        stringBuilder.append(this.sessionToken);
        stringBuilder.append(", eventDomain=");
        // Example: token t and domain d give SponsorsActivityArgs(sessionToken=t, eventDomain=d).
        return stringBuilder.append(this.eventDomain).append(')').toString();
    }
}
