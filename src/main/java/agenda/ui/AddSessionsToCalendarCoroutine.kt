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
        val existing = fetchAgendaRange(sessions, calendarId).mapNotNull { event ->
            sessions.firstOrNull { session -> matchesTimeSlot(event, session) }
        }.toList()

        val toAdd = sessions.filter { session -> session !in existing }

        var inserted = 0

        for (session in toAdd) {
            val eventId = calendarRepository.addCalendarEvent(calendarId, session.startTs, session.endTs, session.eventTimeZone, session.name, session.descriptionHtml, session.location)

            eventId?.let {
                inserted++
            }
        }

        checkCalendar()

        // Sessions already in the calendar are skipped, so success means every missing one was
        // inserted; an empty list gives true.
        result = toAdd.size == inserted
    }
    liveData.emit(result)
}

/**
 * The liveData block that runs [addSessionsToCalendarCoroutine] for the view model.
 */
class AddSessionsToCalendarCoroutine(private val viewModel: MyAgendaViewModel) :
    suspend (LiveDataScope<Boolean>) -> Unit {
    override suspend fun invoke(liveData: LiveDataScope<Boolean>) =
        viewModel.addSessionsToCalendarCoroutine(liveData)
}
