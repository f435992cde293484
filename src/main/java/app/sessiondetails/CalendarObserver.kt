/*
 * Handles calendar results in two modes, picked by constructor argument order. Mode 0 takes a
 * Boolean: true runs the success action, and false loads calendars on the IO dispatcher and passes
 * them to a mode 1 observer. Mode 1 takes the calendar list and shows a single-choice dialog whose
 * selection goes to a CalendarChosenHandler.
 */
package app.sessiondetails

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import agenda.ui.CalendarChoiceListener
import agenda.ui.DismissClickListener
import app.calendar.CalendarInfo
import app.util.CoroutineLauncher
import androidx.lifecycle.liveData
import com.ralrolor.android.R
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment
import kotlinx.coroutines.Dispatchers

class CalendarObserver private constructor(
    val mode: Int,
    val onSuccessAction: () -> Unit,
    val fragment: SessionDetailsFragment
) : Observer<Any?> {

  /**
   * Putting the success action first selects mode 0, which expects Boolean? values.
   */
  constructor(
      onSuccessAction: () -> Unit,
      fragment: SessionDetailsFragment
  ) : this(0, onSuccessAction, fragment)

  /**
   * Putting the fragment first selects mode 1, which expects a List<CalendarInfo>.
   */
  constructor(fragment: SessionDetailsFragment, onSuccessAction: () -> Unit) :
      this(1, onSuccessAction, fragment)

  override fun onChanged(o: Any?) {
    when (mode) {
      0 -> {
        val onSuccessAction = this@CalendarObserver.onSuccessAction
        val fragment = this@CalendarObserver.fragment
        when (o as Boolean?) {
          true -> onSuccessAction()
          // Bound to the view lifecycle owner, so LiveData stops delivering calendars once the
          // fragment view is destroyed.
          false ->
              liveData(Dispatchers.IO) { getCalendarsContinuation(this, fragment.viewModel) }
                  .observe(
                      fragment.viewLifecycleOwner,
                      CalendarObserver(fragment, UnitCallback(onSuccessAction) as () -> Unit)
                  )
          // A null value is ignored.
          null -> Unit
        }
      }
      else -> {
        val fragment = this@CalendarObserver.fragment
        val onSuccessAction = this@CalendarObserver.onSuccessAction
        val calendars = o as List<CalendarInfo>
        val chosenHandler = CalendarChosenHandler(fragment, onSuccessAction)
        // No dialog is built or shown when the fragment has no activity; -1 leaves no item
        // preselected.
        fragment.activity?.let { activity ->
          AlertDialog.Builder(activity)
              .setTitle(R.string.event_agenda_session_details_calendar_choose_title)
              .setSingleChoiceItems(
                  calendars.map { calendar -> calendar.calendarName }.toTypedArray(),
                  -1,
                  CalendarChoiceListener(chosenHandler, calendars, 1)
              )
              .setNegativeButton(
                  R.string.event_agenda_session_details_calendar_choose_cancel,
                  DismissClickListener.dismissSessionDetails
              )
              .create()
        }?.show()
      }
    }
  }
}
