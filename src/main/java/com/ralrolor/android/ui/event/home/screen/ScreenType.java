/*
 * Fixed set of event screen kinds, each carrying a display string in its label field.
 */
package com.ralrolor.android.ui.event.home.screen;

public enum ScreenType {
    HOME("~Home"),
    AGENDA("~Agenda"),
    QR("~Scanner"),
    CHAT("~Chat"),
    SPONSORS("~Sponsors"),
    LEADERBOARD("~Leaderboard"),
    PROFILE("~Profile");

    public final String label;

    ScreenType(String str) {
        this.label = str;
    }
}
