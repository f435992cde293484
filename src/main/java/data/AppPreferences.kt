/*
 * Opens two private SharedPreferences files and reads the default calendar id from the first.
 */
package data

import android.content.Context
import android.content.SharedPreferences

/** The app's settings ("prefs") and the logged-in event ("event_prefs"). */
class AppPreferences(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    val eventPrefs: SharedPreferences = context.getSharedPreferences("event_prefs", Context.MODE_PRIVATE)
    /**
     * The key under which defaultCalendarId is read from prefs as a string; a stored value that is
     * not a number also reads as null.
     */
    val defaultCalendarKey = "defaultCalendarId"

    /** The stored default calendar; null when none is stored or it was cleared ("-1"). */
    val defaultCalendarId: Long?
        get() = prefs.getString(defaultCalendarKey, null)?.toLongOrNull()?.takeIf { it != -1L }
}
