/*
 * Drives the calendar-export flow with one observer type in two modes, chosen by constructor
 * argument order. In mode 0 it watches a Boolean result: true runs the success action, false loads
 * the device calendars and observes them with a mode 1 observer that carries the same action. In
 * mode 1 it receives that calendar list and shows a single-choice dialog, then passes the picked
 * calendar and action to CalendarChosenAction.
 */
package agenda.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.calendar.CalendarInfo
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment
import kotlinx.coroutines.Dispatchers

/**
 * caseId is fixed by the public constructor used: 0 for (action, fragment) and 1 for (fragment,
 * action); both constructors set the lateinit fields, so onChanged can read them.
 */
class MyAgendaObserver private constructor(val caseId: Int) : Observer<Any?> {

    private lateinit var onSuccessAction: () -> Unit
    private lateinit var fragment: MyAgendaFragment

    constructor(onSuccessAction: () -> Unit, fragment: MyAgendaFragment) : this(0) {
        this.onSuccessAction = onSuccessAction
        this.fragment = fragment
    }

    constructor(fragment: MyAgendaFragment, onSuccessAction: () -> Unit) : this(1) {
        this.fragment = fragment
        this.onSuccessAction = onSuccessAction
    }

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val f_onSuccessAction = onSuccessAction
                val f_fragment = fragment
                when (value as Boolean?) {
                    true  -> f_onSuccessAction()
                    false -> {
                        // Load the calendars and let the user choose one before running the action
                        val retry: () -> Unit = { f_onSuccessAction() }
                        // The retry lambda only calls the original action; the list observer is
                        // bound to the fragment's view lifecycle.
                        f_fragment.viewModel.getCalendars().observe(f_fragment.viewLifecycleOwner, MyAgendaObserver(f_fragment, retry))
                    }
                    // Null is ignored, so nothing happens until a later true or false.
                    null  -> Unit
                }
            }
            else -> {

                val f_fragment = fragment
                val f_onSuccessAction = onSuccessAction
                // This mode expects the emitted value to be a list of CalendarInfo.
                val f_calendars = value as List<CalendarInfo>

                val onCalendarChosen = CalendarChosenAction(f_fragment, f_onSuccessAction)
                // With no attached activity the builder is null and no dialog is shown.
                val builder = f_fragment.activity?.let { activity ->
                    AlertDialog.Builder(activity).apply {
                        setTitle(R.string.event_agenda_my_agenda_calendar_choose_title)
                        // -1 leaves every row unchecked; the names keep the list's order, so which
                        // indexes f_calendars directly.
                        setSingleChoiceItems(f_calendars.map(CalendarInfo::calendarName).toTypedArray(), -1) { _, which ->
                            onCalendarChosen(f_calendars[which])
                        }
                        setNegativeButton(R.string.event_agenda_my_agenda_calendar_choose_cancel) { dialog, _ -> dialog.dismiss() }
                    }
                }
                val dialog = builder?.create()
                dialog?.show()
            }
        }
    }
}
