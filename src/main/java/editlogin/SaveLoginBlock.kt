/*
 * Emits loading, then reads the form as it is currently displayed and passes its three password
 * fields to the repository, emitting whatever Resource the update returns.
 */
package editlogin

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import repository.LoadingResult
import repository.Resource

/**
 * Saves the edit-login form: posts the current, new and repeated new password (the repository
 * stores the new one once the server accepts it).
 */
class SaveLoginBlock(
    private val viewModel: EditLoginViewModel,
    private val eventDomain: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<Unit>>) {
        collector.emit(LoadingResult())
        val data = viewModel.getDisplayedData()
        // Missing form data or any null field is sent as "": with no displayed data, the call
        // posts "", "" and "".
        collector.emit(viewModel.repository.updatePassword(eventDomain, data?.passwordCurrent ?: "",
            data?.passwordNew1 ?: "", data?.passwordNew2 ?: ""))
    }
}
