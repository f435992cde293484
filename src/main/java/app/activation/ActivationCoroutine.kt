/*
 * A suspend block meant for a liveData builder. It emits LoadingResult first so observers can show
 * progress, then the repository's login result for the event's domain, the code and the optional
 * password. The continuation argument is not stored.
 */
package app.activation

import androidx.lifecycle.LiveDataScope
import com.ralrolor.android.data.api.model.EventDomain
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Activates an already activated attendee whose event needs no password; emits the session token.
 */
class ActivationCoroutine(
    private val viewModel: EventListViewModel,
    private val eventDomain: EventDomain,
    private val activationCode: String,
    private val password: String?,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        collector.emit(viewModel.repository.login(eventDomain.domain, activationCode, password))
    }
}
