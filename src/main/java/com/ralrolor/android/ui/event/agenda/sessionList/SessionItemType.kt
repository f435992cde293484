package com.ralrolor.android.ui.event.agenda.sessionList

/**
 * Row kinds of a day's session list; the ordinal is the adapter's view type.
 */
enum class SessionItemType { SPACE, DIVIDER, ITEM, BREAK }
