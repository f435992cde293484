/*
 * Runs as the body of a LiveData builder: it emits loading first, then fetches the profile for
 * eventDomain and emits either its error or a form built from it. On success the baseline is
 * written to storedData through its property delegate inside withContext(Main). That write
 * finishes on the main thread before the success value is emitted, and loaded is set only after
 * the emit.
 */
package editlogin

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.LoadingResult
import repository.Resource
import repository.SuccessResult

/**
 * Loads the login data of the edit-login form: the login e-mail (the profile's) and empty password
 * fields. The loaded data becomes the stored baseline; once it is shown, the form counts as loaded
 * and password errors show.
 */
class LoadLoginBlock(
    private val viewModel: EditLoginViewModel,
    private val eventDomain: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<EditLoginData>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Resource<EditLoginData>>) {
        collector.emit(LoadingResult())
        // Any other Resource, such as a second loading state, emits LoadingResult again, so
        // observers keep seeing loading.
        when (val profile = viewModel.repository.getProfile(eventDomain)) {
            is ErrorResult -> collector.emit(ErrorResult(profile.error))
            is SuccessResult -> {
                // A null profile e-mail becomes "", so a profile without one loads with an empty
                // login e-mail and three null password fields.
                val data = EditLoginData(profile.data.email ?: "", null, null, null)
                withContext(Dispatchers.Main) {
                    viewModel.storedData.setValue(viewModel, EditLoginViewModel.delegatedProperties[0], data)
                }
                collector.emit(SuccessResult(data))
                viewModel.loaded = true
            }
            else -> collector.emit(LoadingResult())
        }
    }
}
