/*
 * Base for session list rows: each exposes a numeric id and a SessionItemType, and its
 * one-argument constructor ignores the argument.
 */
package agenda.session

import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType

abstract class SessionListItem {
    // The Java rows call super(null).
    constructor()
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()

    abstract fun getId(): Long
    abstract fun getItemType(): SessionItemType
}
