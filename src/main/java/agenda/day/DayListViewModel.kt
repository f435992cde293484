/*
 * Builds the list of days covered by the event's sessions for the domain set on the view model.
 * refresh reads the activation code for that domain, refreshes the event data with it, and turns
 * the session list into one DayItem per calendar day each session touches. Only refresh writes to
 * loading and days, which are read-only views of private MutableLiveData. days does not pass on a
 * value that equals the one before it.
 */
package agenda.day

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.util.DateUtils
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult
import java.util.Calendar

/**
 * The event's session days: every day that a session starts, ends or spans, once each.
 */
class DayListViewModel : ViewModel() {

    val repository = Repository()

    @JvmField
    var domain: String? = null

    private val mutableLoading = MutableLiveData<Boolean>()
    @JvmField
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableDays = MutableLiveData<Resource<List<DayItem>>>()
    @JvmField
    val days: LiveData<Resource<List<DayItem>>> = mutableDays.distinctUntilChanged()

    /**
     * load and refresh do the same work, and each call launches a new fetch.
     */
    fun load() = refresh()

    fun refresh() {
        // With no domain, only the loading flag is cleared and days keeps its last value.
        val domain = domain ?: run {
            mutableLoading.value = false
            return
        }
        viewModelScope.launch {
            mutableDays.value = LoadingResult()
            val activationRes = repository.getActivationCode(domain)
            // The event data is fetched only after a successful activation-code read; otherwise
            // eventDataRes stays null.
            val eventDataRes = if (activationRes is SuccessResult) {
                repository.refreshEventData(domain, activationRes.data.activationCode)
            } else null
            mutableLoading.value = false
            // The order matters: event-data success or error comes first, then the activation
            // error, which is reached only when the event-data step never ran; any other state
            // stays LoadingResult.
            mutableDays.value = when {
                // A null session list gives an empty day list. Sessions that share days produce
                // the same day more than once, and distinct keeps the first of each, using DayItem
                // equality.
                eventDataRes is SuccessResult -> SuccessResult(
                    eventDataRes.data.sessionList.orEmpty().flatMap { session ->
                        val day = Calendar.getInstance().apply { time = DateUtils.startOfDay(session.startTs) }
                        val lastDay = DateUtils.startOfDay(session.endTs)
                        // The seed is the start day itself, so every session yields at least one
                        // day. Example: a start day of the 3rd and a lastDay of the 5th give the
                        // 3rd, 4th and 5th; the 6th is after lastDay, so the sequence stops.
                        generateSequence(day.time) {
                            // day is changed in place, but day.time returns a new Date on each
                            // call, so earlier elements are not altered.
                            day.add(Calendar.DAY_OF_MONTH, 1)
                            day.time.takeIf { !it.after(lastDay) }
                        }.map { DayItem(it) }.toList()
                    }.distinct()
                )
                eventDataRes is ErrorResult -> ErrorResult(eventDataRes.error)
                activationRes is ErrorResult -> ErrorResult(activationRes.error)
                else -> LoadingResult()
            }
        }
    }
}
