package app.leaderboard.overall

import com.ralrolor.android.ui.event.leaderboard.overall.RowType

/**
 * Base of the list rows (space, divider, item, empty), which are Java classes.
 */
abstract class LeaderboardListItem(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    abstract fun getId(): Long
    abstract fun getDetails(): RowType
}
