/*
 * Suspend block run inside a LiveData builder: it emits a loading marker, then the result of the
 * resend request for the given address.
 */
package forgotcode

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Asks the server to mail the activation code to the typed address; emits the server's message.
 */
class SendMailBlock(
    private val viewModel: ForgotCodeViewModel,
    private val email: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        // This is emitted first so observers show progress while the request runs; the second emit
        // replaces it with the success or error result.
        collector.emit(LoadingResult())
        collector.emit(viewModel.repository.resendActivationCode(email))
    }
}
