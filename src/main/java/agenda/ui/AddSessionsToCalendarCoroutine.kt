package agenda.ui

import androidx.lifecycle.LiveDataScope
import repository.SuccessResult

suspend fun MyAgendaViewModel.addSessionsToCalendarCoroutine(
    liveData: LiveDataScope<Boolean>
) {
    var result = false
    // Each early return jumps to the emit, so observers always receive a value, false unless the
    // end is reached.
    run {
        val calendarId = calendarRepository.getDefaultCalendarId()

        if (calendarId == null) {
            calendarCountState.value = null
            return@run
        }

        val value = sessions.value ?: return@run
        val sessions = (value as? SuccessResult)?.data ?: return@run

        // Sessions that already have a matching event in the calendar
        val existing = findCalendarEvents(sessions, calendarId).mapNotNull { event ->
            sessions.firstOrNull { session -> matches(event, session) }
        }.toList()

        val toAdd = sessions.filter { session -> session !in existing }

        var inserted = 0

        for (session in toAdd) {
            val eventId = calendarRepository.add(calendarId, session.startTs, session.endTs, session.eventTimeZone, session.name, session.descriptionHtml, session.location)

            eventId?.let {
                inserted++
            }
        }

        checkCalendar()

        // Sessions already in the calendar are never inserted, so 5 sessions with 2 present and 3
        // inserted give false; an empty list gives true.
        result = sessions.size == inserted
    }
    liveData.emit(result)
}
