/*
 * A suspend block for a liveData builder that emits LoadingResult so the screen can show progress,
 * then the repository's login result for the domain, activation code and typed password. The
 * continuation parameter is not stored.
 */
package app.login

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Logs in with the typed password; emits the session token.
 */
class LoginAction(
    private val viewModel: LoginViewModel,
    private val eventDomain: String,
    private val activationCode: String,
    private val password: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Any>>) {
        collector.emit(LoadingResult())
        collector.emit(viewModel.repository.login(eventDomain, activationCode, password))
    }
}
