/*
 * Builds the UI's list of activated events as LiveData from the activation codes, session tokens,
 * passwords and event data stored in the repository. The first emission is LoadingResult. If the
 * code list fails, an ErrorResult follows. Otherwise the list built from stored data is emitted,
 * then a second list after each event has been refreshed. refreshEventData does that second pass,
 * getEventData streams one refresh on its own, and all calls share the single Repository held by
 * the view model.
 */
package app.activation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import logging.LogRouter
import com.ralrolor.android.data.api.model.EventDomain
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.SuccessResult

class EventListViewModel : ViewModel()
{
    /**
     * Exposed as a plain Java field, so Java callers reach the same repository instance the
     * LiveData builders use.
     */
    @JvmField
    val repository = Repository()

    /**
     * The builder block runs in a coroutine when the LiveData gains an active observer, so
     * observers see LoadingResult, then the stored list, then the refreshed list, in that order.
     */
    val eventList = liveData {
        emit(LoadingResult())

        when (val result = repository.getActivationCodeList())
        {
            is ErrorResult -> emit(ErrorResult(result.error))
            is LoadingResult -> emit(LoadingResult())
            is SuccessResult ->
            {
                val eventList = mutableListOf<EventItem>()

                // A code becomes an EventItem only when its session token, password and event data
                // all load as SuccessResult; any other outcome skips it, with a warning logged for
                // a missing token or event data but none for a missing password.
                for (activationCode in result.data)
                {
                    // load the SessionToken
                    when (val session = repository.getSessionToken(activationCode.domain))
                    {
                        is ErrorResult ->
                            LogRouter.w("Failed to find SessionToken for existing ActivationCode with: activationCode '${activationCode.activationCode}, eventDomain '${activationCode.domain}''")
                        is SuccessResult ->
                        {
                            when (val password = repository.getPassword(activationCode.domain))
                            {
                                is SuccessResult ->
                                {
                                    // load eventData if available
                                    when (val eventData = repository.getEventData(activationCode.domain))
                                    {
                                        is ErrorResult ->
                                            LogRouter.w("Failed to find EventData for existing ActivationCode with: activationCode '${activationCode.activationCode}, eventDomain '${activationCode.domain}''")
                                        is SuccessResult ->
                                        {
                                            // event may be null; the item is still listed, with
                                            // null name and timestamps.
                                            val event = eventData.data.event

                                            eventList += EventItem(
                                                activationCode.domain,
                                                activationCode.activationCode,
                                                session.data,
                                                password.data,
                                                event?.name,
                                                event?.startTS,
                                                event?.endTS)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // load first eventList to UI while waiting for full load
                emit(SuccessResult(eventList.toList()))

                // Refreshing happens only after the stored list has been emitted, so a slow
                // refresh delays only the second SuccessResult.
                val refreshedEventList = refreshEventData(eventList)

                emit(SuccessResult(refreshedEventList.toList()))
            }
        }
    }

    /**
     * Returns a new list in input order: a refreshed item keeps its stored domain, code, token and
     * password but takes name and times from the new event, and a failed refresh keeps the old
     * item. For example, three items where the second fails give [new1, old2, new3]; a result that
     * is neither ErrorResult nor SuccessResult adds nothing.
     */
    suspend fun refreshEventData(eventList: MutableList<EventItem>) : MutableList<EventItem>
    {
        val refreshedEventList = mutableListOf<EventItem>()

        for (eventItem in eventList)
        {
            when (val result = repository.refreshEventData(eventItem.eventDomain, eventItem.activationCode))
            {
                is ErrorResult ->
                {
                    LogRouter.w("Failed to refresh EventData for existing Event with: activationCode '${eventItem.activationCode}, eventDomain '${eventItem.eventDomain}''")
                    refreshedEventList += eventItem
                }
                is SuccessResult ->
                {
                    val event = result.data.event

                    refreshedEventList += EventItem(
                        eventItem.eventDomain,
                        eventItem.activationCode,
                        eventItem.sessionToken,
                        eventItem.password,
                        event?.name,
                        event?.startTS,
                        event?.endTS)
                }
            }
        }
        return refreshedEventList
    }

    // Use coroutines and the Kotlin-specific androidx.lifecycle.liveData extension function to call suspend functions.
    fun getEventData(domain: EventDomain, activationCode: String) = liveData {
        // The refresh result, including an ErrorResult, is emitted as is, and domain.domain
        // supplies the string key the repository takes.
        emit(LoadingResult())
        emit(repository.refreshEventData(domain.domain, activationCode))
    }
}
