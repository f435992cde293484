/*
 * Converts the leaderboard screen's two string arguments to and from a Bundle under the keys
 * "sessionToken" and "eventDomain".
 */
package leaderboard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of LeaderboardActivity, carried in its intent's extras. */
public final class LeaderboardActivityArgs implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;

    public LeaderboardActivityArgs(String sessionToken, String eventDomain) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
    }

    public static LeaderboardActivityArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the bundle unparcels with this app's classes.
        bundle.setClassLoader(LeaderboardActivityArgs.class.getClassLoader());
        String sessionToken = bundle.getString("sessionToken");
        String eventDomain = bundle.getString("eventDomain");
        // A missing key and an explicit null both read as null. Either one throws, so no arguments
        // object is built half filled.
        if (sessionToken == null || eventDomain == null) {
            throw new IllegalArgumentException("Required arguments \"sessionToken\" and \"eventDomain\" must be non-null");
        }
        return new LeaderboardActivityArgs(sessionToken, eventDomain);
    }

    /**
     * It writes the same keys fromBundle reads, so a round trip gives back both values.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionToken", sessionToken);
        bundle.putString("eventDomain", eventDomain);
        return bundle;
    }
}
