/*
 * Deletes the loaded session's matching events from the default calendar, then starts a calendar
 * recheck and emits true.
 */
package app.sessiondetails

import androidx.lifecycle.LiveDataScope
import repository.SuccessResult

suspend fun removeSessionFromCalendarContinuation(
    liveDataScope: LiveDataScope<Boolean>,
    viewModel: SessionDetailsViewModel
) {
    val calendarId = viewModel.repository.getDefaultCalendarId()
    val sessionDetails = viewModel.sessionDetails.value

    // With no default calendar or no loaded details, it marks the session not in the calendar and
    // emits false without deleting anything.
    if (calendarId == null || sessionDetails !is SuccessResult) {
        viewModel.mutableInCalendar.value = false
        liveDataScope.emit(false)
        return
    }

    val data = sessionDetails.data
    val started = data.startTs
    val ended = data.endTs

    viewModel.repository
        .getEventInstances(calendarId, started, ended)
        .filter { viewModel.isCurrentSession(it) }
        .forEach { viewModel.repository.deleteEvent(it.eventId) }

    // checkCalendar launches its own coroutine and is not awaited here, so inCalendar may update
    // after true is emitted.
    viewModel.checkCalendar()
    liveDataScope.emit(true)
}
