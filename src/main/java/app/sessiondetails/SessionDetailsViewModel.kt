/*
 * Loads one session's details for display by resolving an activation code for the event domain,
 * fetching event data with it, and building SessionDetailsData from the matching session and its
 * presenters. Results reach observers as Resource values through sessionDetails. inCalendar
 * reports whether the default calendar holds an event matching the loaded session. eventDomain and
 * sessionZnid must be set before refreshSessionDetails runs. The package's continuation functions
 * reach the repository, checkCalendar, isCurrentSession and mutableInCalendar through this object,
 * so calendar checks only give true once details have loaded.
 */
package app.sessiondetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.calendar.EventInfo
import kotlinx.coroutines.launch
import logging.LogRouter
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

class SessionDetailsViewModel : ViewModel() {

    val repository = Repository()

    /**
     * Only cleared in this class, at error and success outcomes; LoadingResult outcomes leave it
     * unchanged.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Both must be set before refreshSessionDetails; if either is null, it logs an error, clears
     * loading and stops.
     */
    var eventDomain: String? = null
    var sessionZnid: Int? = null

    private val mutableSessionDetails = MutableLiveData<Resource<SessionDetailsData>>()
    /**
     * distinctUntilChanged drops a value equal to the previous one, so repeated equal results do
     * not re-notify observers.
     */
    val sessionDetails: LiveData<Resource<SessionDetailsData>> = mutableSessionDetails.distinctUntilChanged()

    val eventAddedToCalendar = MutableLiveData<Boolean>()

    /**
     * Public because removeSessionFromCalendarContinuation writes it directly, alongside
     * checkCalendar.
     */
    val mutableInCalendar = MutableLiveData<Boolean>()
    val inCalendar: LiveData<Boolean> = mutableInCalendar.distinctUntilChanged()

    /**
     * Returns the launched Job. inCalendar becomes true when any instance in the session's
     * start-to-end window matches isCurrentSession; for example, two instances where only one has
     * the session's title still give true.
     */
    fun checkCalendar() = viewModelScope.launch {
        val calendarId = repository.getDefaultCalendarId()
        val sessionDetails = sessionDetails.value

        // Without a default calendar or loaded details, the answer is set to false rather than
        // left unchanged.
        if (calendarId == null || sessionDetails !is SuccessResult) {
            mutableInCalendar.value = false
            return@launch
        }

        val data = sessionDetails.data
        val started = data.startTs
        val ended = data.endTs

        val events = repository.getEventInstances(calendarId, started, ended)
        mutableInCalendar.value = events.count { isCurrentSession(it) } > 0
    }

    fun refreshSessionDetails() {
        val domain = eventDomain
            ?: kotlin.run {
                mutableLoading.value = false
                LogRouter.error(
                    "Failed to get eventData in ${this@SessionDetailsViewModel::javaClass} with: " +
                        "domain '$eventDomain'"
                )
                return
            }

        val znid = sessionZnid
            ?: kotlin.run {
                mutableLoading.value = false
                LogRouter.error(
                    "Failed to get sessionZnid in ${this@SessionDetailsViewModel::javaClass} with: " +
                        "domain '$domain'"
                )
                return
            }

        viewModelScope.launch {
            // Observers see LoadingResult before any repository call is made.
            mutableSessionDetails.value = LoadingResult()

            val activationResult = repository.getActivationCode(domain)

            // An error clears loading and is rewrapped. A loading result only sets LoadingResult
            // and leaves loading as it was.
            if (activationResult is ErrorResult) {
                mutableLoading.value = false
                mutableSessionDetails.value = ErrorResult(activationResult.error)
                return@launch
            } else if (activationResult is LoadingResult) {
                mutableSessionDetails.value = LoadingResult()
                return@launch
            }
            // Smart-casts to SuccessResult so data is reachable; any other Resource subtype ends
            // the refresh without a new value.
            if (activationResult !is SuccessResult) return@launch

            val activationCode = activationResult.data.activationCode

            val eventDataResult = repository.refreshEventData(domain, activationCode)

            if (eventDataResult is ErrorResult) {
                mutableLoading.value = false
                mutableSessionDetails.value = ErrorResult(eventDataResult.error)
            } else if (eventDataResult is LoadingResult) {
                mutableSessionDetails.value = LoadingResult()
            } else if (eventDataResult is SuccessResult) {
                mutableLoading.value = false
                val eventData = eventDataResult.data

                // A null sessionList yields no session. The missing-event case is checked first,
                // so it is the one reported when both are absent.
                val session = eventData.sessionList?.firstOrNull { it.sessionZnid == sessionZnid }
                if (eventData.event == null) {
                    mutableSessionDetails.value = ErrorResult(
                        RuntimeException(
                            "Failed to get event with: " +
                                "eventDomain '$domain', eventData '$eventData'"
                        )
                    )
                } else if (session == null) {
                    mutableSessionDetails.value = ErrorResult(
                        RuntimeException(
                            "Failed to find session with: " +
                                "eventDomain '$domain', eventData '$eventData', " +
                                "sessionZnid '$sessionZnid'"
                        )
                    )
                } else {
                    // Resolves presenter ids in session order and drops ids with no entry: ids [1,
                    // 2, 3] with only 1 and 3 listed give two presenters.
                    val presenters = session.presenterZnil
                        .mapNotNull { presenterZnid ->
                            eventData.presenterList?.firstOrNull {
                                presenterZnid == it.presenterZNID
                            }
                        }

                    // A null starred list counts as not starred.
                    val starred = eventData.sessionZnisStarred?.contains(sessionZnid) ?: false
                    mutableSessionDetails.value = SuccessResult(
                        SessionDetailsData(
                            znid,
                            session.imageUrl,
                            session.name,
                            session.descriptionHtml,
                            presenters.map {
                                SessionDetailsData.Presenter(
                                    it.name,
                                    it.image,
                                    it.jobTitle,
                                    it.company
                                )
                            },
                            starred,
                            session.locationName,
                            session.startTs,
                            session.endTs,
                            eventData.event.timeZone
                        )
                    )
                }
            }
        }
    }

    // A calendar event belongs to the loaded session when its times and title match.
    fun isCurrentSession(it: EventInfo): Boolean {
        // Compares exact milliseconds via .time, so an event shifted by one millisecond does not
        // match; the result is false until details are loaded.
        val current = sessionDetails.value
        return (current is SuccessResult) && (
            it.beginMillis == current.data.startTs.time &&
                it.endMillis == current.data.endTs.time &&
                it.title == current.data.sessionName
            )
    }
}
