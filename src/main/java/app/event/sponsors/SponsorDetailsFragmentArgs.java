/*
 * Carries the sponsor details screen's session token, event domain and sponsorZnid and rebuilds
 * them from a Bundle. fromBundle checks the three keys in order and throws
 * IllegalArgumentException at the first that is missing or holds a null string; the remaining
 * methods treat the three fields as one value.
 */
package app.event.sponsors;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import app.activation.BundleHelper;

/**
 * Navigation arguments of the sponsor details screen.
 */
public final class SponsorDetailsFragmentArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;
    public final int sponsorZnid;

    public static final SponsorDetailsFragmentArgs fromBundle(Bundle bundle) {
        // The sessionToken check goes through BundleHelper, while the two later keys are tested
        // with containsKey directly.
        if (!BundleHelper.containsArg(bundle, "bundle", SponsorDetailsFragmentArgs.class, "sessionToken"))
            throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");

        String sessionToken = bundle.getString("sessionToken");
        if (sessionToken == null)
            throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");

        if (!bundle.containsKey("eventDomain"))
            throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");

        // getString returns null both for an absent key and for a stored null, so the containsKey
        // test above is what separates the two messages.
        String eventDomain = bundle.getString("eventDomain");
        if (eventDomain == null)
            throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");

        // Needed because getInt returns 0 for an absent key, which would otherwise pass as a real
        // sponsorZnid.
        if (!bundle.containsKey("sponsorZnid"))
            throw new IllegalArgumentException("Required argument \"sponsorZnid\" is missing and does not have an android:defaultValue");

        int sponsorZnid = bundle.getInt("sponsorZnid");
        return new SponsorDetailsFragmentArgs(sessionToken, eventDomain, sponsorZnid);
    }


    /**
     * Stores the values unchecked; hashCode dereferences both strings, so they must be non-null,
     * as fromBundle ensures.
     */
    public SponsorDetailsFragmentArgs(String sessionToken, String eventDomain, int sponsorZnid) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
        this.sponsorZnid = sponsorZnid;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SponsorDetailsFragmentArgs)) {
            return false;
        }
        SponsorDetailsFragmentArgs sponsorDetailsFragmentArgs = (SponsorDetailsFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.sessionToken, sponsorDetailsFragmentArgs.sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventDomain, sponsorDetailsFragmentArgs.eventDomain)) {
            return false;
        }
        return this.sponsorZnid == sponsorDetailsFragmentArgs.sponsorZnid;
    }

    public int hashCode() {
        // String hashes 1 and 2 with sponsorZnid 5 give (1*31+2)*31+5 = 1028; the sum wraps on int
        // overflow.
        return (((this.sessionToken.hashCode() * 31) + this.eventDomain.hashCode()) * 31) + this.sponsorZnid;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SponsorDetailsFragmentArgs(sessionToken=");
        builder.append(this.sessionToken);
        builder.append(", eventDomain=");
        builder.append(this.eventDomain);
        builder.append(", sponsorZnid=");
        builder.append(this.sponsorZnid);
        builder.append(')');
        return builder.toString();
    }

}
