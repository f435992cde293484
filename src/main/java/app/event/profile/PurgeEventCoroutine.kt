/*
 * Purges one event and reports a Boolean resource to a LiveData scope. It emits loading first and
 * then calls the repository to purge. On success it asks for the registered event count and emits
 * true only when events remain. Repository errors are wrapped again and emitted.
 */
package app.event.profile

import androidx.lifecycle.LiveDataScope
import repository.ErrorResult
import repository.LoadingResult
import repository.Resource
import repository.SuccessResult

internal class PurgeEventCoroutine(
    private val viewModel: EventViewModel,
    private val eventId: String,
) : suspend (LiveDataScope<Resource<Boolean>>) -> Unit {
    /**
     * Implementing the suspend function type lets this object be passed wherever a block taking
     * this LiveDataScope is expected.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<Boolean>>) = run(scope)

    suspend fun run(scope: LiveDataScope<Resource<Boolean>>) {
        scope.emit(LoadingResult())
        val purgeResource = viewModel.repository.purgeEvent(eventId)
        // If the repository returns a LoadingResult, nothing more is emitted, so observers keep
        // the initial loading value.
        when (purgeResource) {
            is LoadingResult -> {}
            is ErrorResult -> scope.emit(ErrorResult(purgeResource.error))
            is SuccessResult -> {
                val countResource = viewModel.repository.getRegisteredEventCount()
                when (countResource) {
                    is LoadingResult -> {
                    }
                    is ErrorResult -> scope.emit(ErrorResult(countResource.error))
                    is SuccessResult -> scope.emit(SuccessResult(countResource.data > 0))
                }
            }
        }
    }
}
