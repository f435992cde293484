package app.leaderboard.overall

import com.ralrolor.android.ui.event.leaderboard.overall.RowType

/**
 * Sealed, so a `when` over list rows can cover every subtype without an else branch.
 */
sealed class LeaderboardListItem {
    abstract fun getId(): Long
    abstract fun getDetails(): RowType
}
