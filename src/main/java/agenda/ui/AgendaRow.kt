package agenda.ui

import com.ralrolor.android.ui.event.agenda.myAgenda.RowType

//region TOP LEVEL DECLARATIONS

internal abstract class AgendaRow {
    // The Java rows call super(null).
    constructor()
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()

    /**
     * Every row subclass must supply a start time in milliseconds and a row type.
     */
    abstract val id: Long
    abstract val type: RowType
}

//endregion
