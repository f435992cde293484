/*
 * Backs a "my agenda" screen. refreshMyAgenda uses eventDomain to get an activation code, then
 * event data, and publishes the starred sessions as a Resource in sessions, while loading reports
 * when work has finished. The calendar methods read sessions.value, so they only act once a
 * SuccessResult is present. They take the default calendar's event instances across the span of
 * the agenda items and match them on exact start, end and title. checkCalendar counts these
 * matches into calendarCount, and removeSessionsFromCalendar deletes them.
 */
package agenda.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarInfo
import app.calendar.EventInfo
import logging.LogRouter
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

class MyAgendaViewModel : ViewModel() {

    val calendarRepository = Repository()
    /**
     * Must be set before refreshMyAgenda is called; while it is null, a refresh only logs and sets
     * loading to false.
     */
    var eventDomain: String? = null

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val sessionsState = MutableLiveData<Resource<List<MyAgendaItem>>>()
    /**
     * Observers are not notified when a value equal to the previous one is set again.
     */
    val sessions: LiveData<Resource<List<MyAgendaItem>>> =
        sessionsState.distinctUntilChanged()

    /**
     * A null value means no default calendar is set, so there is nothing to compare against.
     */
    val calendarCountState = MutableLiveData<MyAgendaCalendarMatches?>()
    val calendarCount: LiveData<MyAgendaCalendarMatches?> =
        calendarCountState.distinctUntilChanged()

    // region Calendar-only methods

    fun getCalendars(): LiveData<List<CalendarInfo>> = liveData {
        emit(calendarRepository.getCalendars())
    }

    fun isDefaultCalendarSet(): LiveData<Boolean> = liveData {
        emit(calendarRepository.getDefaultCalendarId() != null)
    }

    /**
     * Queries one window, from the earliest start to the latest end. For example, items at
     * 10:00–11:00 and 14:00–15:00 give a 10:00–15:00 query, and unrelated events inside that
     * window come back too. An empty item list skips the repository and returns an empty list.
     */
    suspend fun fetchAgendaRange(
        items: List<MyAgendaItem>,
        calendarId: Long
    ): List<EventInfo> {
        // Calculate time range from sessions
        val minStartTs = items.minByOrNull { it.startTs }?.startTs
        val maxEndTs = items.maxByOrNull { it.endTs }?.endTs

        if (minStartTs != null && maxEndTs != null) {
            return calendarRepository.getEventInstances(
                calendarId,
                minStartTs,
                maxEndTs
            )
        }
        return emptyList()
    }

    /**
     * Requires both timestamps to be equal to the millisecond and the title to be identical, so a
     * calendar event that was moved or renamed is no longer recognised as a session.
     */
    fun matchesTimeSlot(
        instance: EventInfo,
        item: MyAgendaItem,
    ) = instance.beginMillis == item.startTs.time &&
            instance.endMillis == item.endTs.time &&
            instance.title == item.name

    /**
     * Emits false and clears the count when there is no default calendar. It also emits false when
     * sessions does not hold a SuccessResult.
     */
    fun removeSessionsFromCalendar(): LiveData<Boolean> = liveData {
        val calendarId = calendarRepository.getDefaultCalendarId()
        if (calendarId == null) {
            calendarCountState.value = null
            emit(false)
            return@liveData
        }

        val resource = sessions.value
        val items = if (resource is SuccessResult) resource.data else null
        var result = false

        if (items != null) {
            val calendarEvents = fetchAgendaRange(items, calendarId)

            // Remove from calendar the instances matching an agenda item
            for (event in calendarEvents.filter { event -> items.any { matchesTimeSlot(event, it) } }) {
                calendarRepository.deleteEvent(event.eventId)
            }

            // Launched rather than awaited, so true may be emitted before calendarCount reflects
            // the deletions.
            checkCalendar()

            result = true
        }

        emit(result)
    }

    /**
     * Checks how many sessions are present in calendar and update [calendarCount]
     */
    fun checkCalendar() = viewModelScope.launch {
        val calendarId = calendarRepository.getDefaultCalendarId()
        if (calendarId == null) {
            calendarCountState.value = null
            return@launch
        }

        val resource = sessions.value
        val items = if (resource is SuccessResult) resource.data else null
        // Leaves calendarCount unchanged while sessions is loading or failed.
        if (items == null) return@launch
        val calendarEvents =
            fetchAgendaRange(items, calendarId)

        // Find the agenda item matching each calendar event's time slot
        val foundEvents = calendarEvents.mapNotNull { event ->
            items.firstOrNull { award ->
                matchesTimeSlot(event, award)
            }
        }

        calendarCountState.value = MyAgendaCalendarMatches(
            items.size, foundEvents.size
        )
    }

    // endregion

    // region API interactions

    fun refreshMyAgenda() {
        val domain = eventDomain
        if (domain == null) {
            loadingState.value = false
            LogRouter.log(
                "Failed to get eventData in ${this::javaClass} with: domain '$domain'"
            )
            return
        }

        viewModelScope.launch {
            // Set first so observers see the loading state before the network calls.
            sessionsState.value = LoadingResult()

            val activationResult =
                calendarRepository.getActivationCode(domain)

            // The activation code from this first call is required by refreshEventData.
            when (activationResult) {
                is SuccessResult -> {
                    val eventResult =
                        calendarRepository.refreshEventData(
                            domain,
                            activationResult.data.activationCode
                        )

                    when (eventResult) {
                        is SuccessResult -> {
                            // Only the success and error branches set loading to false. The
                            // LoadingResult branches leave it as it was.
                            loadingState.value = false
                            val eventData = eventResult.data
                            if (eventData.event != null) {
                                val sessions = eventData.sessionList
                                val sessionsStarred = eventData.sessionZnisStarred
                                val timezone = eventData.event.timeZone

                                // A missing session list is treated as an empty agenda, not as an
                                // error.
                                if (sessions == null) {
                                    sessionsState.value = SuccessResult(
                                        emptyList()
                                    )
                                } else {
                                    // Keeps only sessions whose znid appears in the starred list,
                                    // so a null starred list yields an empty agenda. Each kept
                                    // item gets the event's time zone and true as its last
                                    // argument.
                                    val starred = sessions.filter { session ->
                                        sessionsStarred != null &&
                                                sessionsStarred.contains(session.sessionZnid)
                                    }.map { session ->
                                        MyAgendaItem(
                                            session.sessionZnid,
                                            session.name,
                                            session.descriptionHtml,
                                            session.imageUrl,
                                            session.startTs,
                                            session.endTs,
                                            timezone,
                                            session.locationName,
                                            true
                                        )
                                    }

                                    sessionsState.value = SuccessResult(
                                        starred
                                    )
                                }
                            } else {
                                // Reached when the event data has no event. loading has already
                                // been set to false above.
                                sessionsState.value = ErrorResult(
                                    RuntimeException(
                                        "Failed to get event with: eventDomain '$eventDomain'," +
                                                " eventData '$eventData'"
                                    )
                                )
                            }
                        }
                        is ErrorResult -> {
                            loadingState.value = false
                            val error = eventResult.error
                            sessionsState.value = ErrorResult(error)
                        }
                        is LoadingResult -> {
                            sessionsState.value = LoadingResult()
                        }
                    }
                }
                is ErrorResult -> {
                    loadingState.value = false
                    sessionsState.value = ErrorResult(
                        activationResult.error
                    )
                }
                is LoadingResult -> {
                    sessionsState.value = LoadingResult()
                }
            }
        }
    }

    // endregion
}
