/*
 * Suspend block run inside a LiveData builder for the login screen: a loading marker first, then
 * whatever the repository returns for the event domain's stored data.
 */
package login

import androidx.lifecycle.LiveDataScope
import app.login.LoginViewModel
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Loads the stored event data of the login screen's event (the attendee's name and email).
 */
class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val eventDomain: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        // The repository's result, success or error, is emitted as it is.
        collector.emit(viewModel.repository.getEventData(eventDomain))
    }
}
