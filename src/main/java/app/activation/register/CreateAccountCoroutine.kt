package app.activation.register

import androidx.lifecycle.LiveDataScope
import repository.LoadingResult
import repository.Resource

class CreateAccountCoroutine(
    private val viewModel: EventViewModel,
    private val email: String,
    private val password: String,
    private val displayName: String
) {
    suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        // Terms come from event data kept by an earlier fetch and are null if that fetch never
        // succeeded.
        val response = viewModel.eventState.register(
            email,
            password,
            displayName,
            viewModel.eventData?.event?.terms
        )
        collector.emit(response)
    }
}
