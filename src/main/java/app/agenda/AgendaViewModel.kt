package app.agenda

import androidx.lifecycle.ViewModel

/**
 * The agenda container keeps no state of its own.
 */
class AgendaViewModel : ViewModel()
