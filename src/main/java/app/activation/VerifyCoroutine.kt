/*
 * A suspend block for a liveData builder that emits LoadingResult first and then whatever the
 * repository's initialize returns for the code. The continuation argument is not stored.
 */
package app.activation

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Checks an activation code with the server (initialize); emits the event's domain or the error.
 */
class VerifyCoroutine(
    private val viewModel: EventListViewModel,
    private val activationCode: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        collector.emit(viewModel.repository.initialize(activationCode))
    }
}
