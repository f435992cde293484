package app.activation.register

import androidx.lifecycle.LiveDataScope
import repository.LoadingResult
import repository.Resource
import kotlin.coroutines.Continuation

class CreateAccountCoroutine(
    private val viewModel: EventViewModel,
    private val eventDomain: String,
    private val activationCode: String,
    private val password: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        // Terms come from event data kept by an earlier fetch and are empty if that fetch never
        // succeeded.
        val response = viewModel.eventState.register(
            eventDomain,
            activationCode,
            password,
            viewModel.eventData?.event?.terms ?: ""
        )
        collector.emit(response)
    }
}
