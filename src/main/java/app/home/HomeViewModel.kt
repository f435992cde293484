/*
 * Setting domain starts a new liveData block that reads the stored session token and then the
 * event data for that domain, and emits at most one result per domain value.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.screen.ScreenParams
import repository.ErrorResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

/**
 * For the event in domain: the session token and the event's home screen, as the arguments of
 * the first ScreenFragment (no label: the home screen has no app bar).
 */
class HomeViewModel : ViewModel() {
    private val repository = Repository()

    @JvmField
    val domain = MutableLiveData<String>()

    @JvmField
    val sessionData: LiveData<Resource<ScreenParams>> = domain.switchMap { eventDomain ->
        liveData {
            val sessionToken = repository.getSessionToken(eventDomain)
            val eventData = repository.getEventData(eventDomain)
            // If either read is neither a success nor an error, the block returns without
            // emitting, and sessionData gets no new value for this domain.
            emit(
                when {
                    // A token error takes precedence over an event-data error, so when both fail
                    // only the token's error is reported.
                    sessionToken is ErrorResult -> ErrorResult(sessionToken.error)
                    eventData is ErrorResult -> ErrorResult(eventData.error)
                    // screenLabel is always null here. screenKey is null when the event data has
                    // no event or no home screen key, and HomeObserver logs that case.
                    sessionToken is SuccessResult && eventData is SuccessResult ->
                        SuccessResult(ScreenParams(sessionToken.data, eventDomain, eventData.data.event?.homeScreenKey, null))
                    else -> return@liveData
                }
            )
        }
    }
}
