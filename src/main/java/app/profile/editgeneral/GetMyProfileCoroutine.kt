/*
 * Fetches a user's profile and emits it as EditGeneralData through a LiveDataScope, starting with
 * a loading state. Errors and loading responses are passed on unchanged. On success it stores the
 * data in the view model on the main thread, clears the unsaved-changes flag, and then emits the
 * data.
 */
package app.profile.editgeneral

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.LoadingResult
import repository.Resource
import repository.SuccessResult

class GetMyProfileCoroutine internal constructor(
        private val viewModel: EditGeneralViewModel,
        private val userId: String,
        continuation: Continuation<*>?
    ) : suspend (LiveDataScope<Resource<EditGeneralData>>) -> Unit
{
    override suspend fun invoke(
        collector: LiveDataScope<Resource<EditGeneralData>>
    ) {
        collector.emit(LoadingResult())
        val response = viewModel.repository.getProfile(userId)
        when (response) {
            is ErrorResult -> {
                collector.emit(ErrorResult(response.error))
            }
            is LoadingResult -> {
                collector.emit(LoadingResult())
            }
            is SuccessResult -> {
                val profile = response.data
                val data = EditGeneralData(profile.name, profile.company,
                    profile.jobTitle, profile.address, profile.email,
                    profile.phone)
                // withContext waits for setStoredData to finish on the main thread, so it
                // completes before the flag is cleared and the success is emitted.
                withContext(Dispatchers.Main) { viewModel.setStoredData(data) }
                viewModel.unsavedChanges.postValue(false)
                collector.emit(SuccessResult(data))
            }
        }
    }
}
