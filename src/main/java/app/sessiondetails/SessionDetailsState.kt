package app.sessiondetails

import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType

/**
 * Every subclass supplies the session row and an id.
 */
abstract class SessionDetailsState {
  // The Java rows call super(null).
  constructor()
  constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()


  abstract val type: SessionRowType

  abstract val id: Long
}
