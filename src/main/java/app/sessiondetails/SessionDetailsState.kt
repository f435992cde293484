package app.sessiondetails

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType

/**
 * Every subclass supplies the session row and a duration value.
 */
sealed class SessionDetailsState {

  abstract val details: SessionRowType

  abstract val duration: Long
}
