package com.ralrolor.android.ui.event.agenda.myAgenda

/**
 * Row kinds of the my agenda list; the ordinal is the adapter's view type.
 */
enum class RowType { SPACE, DIVIDER, DAY, ITEM, EMPTY }
