/*
 * Runs as a LiveData builder block: it emits a loading marker, then fetches event data for one
 * domain and stores a successful payload on the shared view model, where account creation reads
 * its terms.
 */
package app.activation.register

import androidx.lifecycle.LiveDataScope
import com.ralrolor.android.data.api.model.EventData
import repository.LoadingResult
import repository.Resource
import repository.SuccessResult
import kotlin.coroutines.Continuation

class GetEventDataCoroutine(
    private val viewModel: EventViewModel,
    private val eventDomain: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        // Keep the fetched event data on the view model, then emit the result of a second fetch
        val response = viewModel.eventState.getEventData(eventDomain)
        if (response is SuccessResult) {
            // The cast assumes a successful fetch carries EventData; any other payload type throws
            // ClassCastException here.
            val eventData = response.data as EventData
            viewModel.eventData = eventData
        }
        val response2 = viewModel.eventState.getEventData(eventDomain)
        collector.emit(response2)
    }
}
