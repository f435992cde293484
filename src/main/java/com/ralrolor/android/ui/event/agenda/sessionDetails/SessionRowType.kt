package com.ralrolor.android.ui.event.agenda.sessionDetails

/**
 * Row kinds of the session details list; the ordinal is the adapter's view type.
 */
enum class SessionRowType { TITLE, PRESENTER, TIME, LOCATION, DESCRIPTION, SEPARATOR, SPACE }
