/*
 * Arguments of one screen as four nullable strings read from a bundle by fixed keys. Unlike
 * HomeArgs nothing is required, so a missing key just gives a null field.
 */
package app.screen;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The arguments of one ScreenFragment, as HomeFragment.openScreen puts them in its bundle.
 */
public final class ScreenParams implements NavArgs {
    public final String sessionToken;
    public final String eventDomain;
    public final String screenKey;
    public final String screenLabel;

    public ScreenParams(String sessionToken, String eventDomain, String screenKey, String screenLabel) {
        this.sessionToken = sessionToken;
        this.eventDomain = eventDomain;
        this.screenKey = screenKey;
        this.screenLabel = screenLabel;
    }

    /**
     * HomeViewModel builds one directly with a null label, and HomeObserver rejects a null
     * screenKey before opening a screen.
     */
    public static ScreenParams fromBundle(Bundle bundle) {
        return new ScreenParams(bundle.getString("sessionToken"), bundle.getString("eventDomain"),
                bundle.getString("screenKey"), bundle.getString("screenLabel"));
    }
}
