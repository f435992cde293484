/*
 * Saves the user's edited profile and emits progress through a LiveDataScope. It fetches the
 * stored profile again, lays the displayed edits over it, and sends the merged profile to the
 * repository's update call. An error or loading response from either call is passed on and ends
 * the flow. On a successful save, the returned profile becomes the view model's stored data on the
 * main thread, the unsaved-changes flag is cleared, and Unit is emitted.
 */
package app.profile.editgeneral

import androidx.lifecycle.LiveDataScope
import com.ralrolor.android.data.api.model.Profile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.LoadingResult
import repository.Resource
import repository.SuccessResult

class SaveMyProfileCoroutine internal constructor(
    private val viewModel: EditGeneralViewModel,
    private val userId: String,
    continuation: Continuation<*>?
) : suspend (LiveDataScope<Resource<Unit>>) -> Unit {

    override suspend fun invoke(
        collector: LiveDataScope<Resource<Unit>>
    ) {
        collector.emit(LoadingResult())
        // This fresh fetch supplies the values for fields that displayedData leaves null, and it
        // is the only source of the image.
        val response = viewModel.repository.getProfile(userId)
        when (response) {
            is ErrorResult -> {
                collector.emit(ErrorResult(response.error))
            }
            is LoadingResult -> {
                collector.emit(LoadingResult<Unit>())
            }
            is SuccessResult -> {
                val unmodifiedProfile = response.data
                // Fields without an edited value fall back to the stored profile
                val profile = Profile(viewModel.displayedData?.name ?: unmodifiedProfile.name,
                    viewModel.displayedData?.company ?: unmodifiedProfile.company,
                    viewModel.displayedData?.jobTitle ?: unmodifiedProfile.jobTitle,
                    viewModel.displayedData?.phone ?: unmodifiedProfile.phone,
                    viewModel.displayedData?.email ?: unmodifiedProfile.email,
                    viewModel.displayedData?.address ?: unmodifiedProfile.address,
                    unmodifiedProfile.image)
                // If displayedData is null, the profile sent equals the fetched one. If only its
                // name is null, the stored name is kept and the other edits are sent.
                val saveResponse = viewModel.repository.updateProfile(userId, profile)
                when (saveResponse) {
                    is ErrorResult -> {
                        collector.emit(ErrorResult(saveResponse.error))
                    }
                    is LoadingResult -> {
                        collector.emit(LoadingResult<Unit>())
                    }
                    is SuccessResult -> {
                        val savedProfile = saveResponse.data
                        // The stored data is rebuilt from the profile returned by the update, not
                        // from displayedData.
                        withContext(Dispatchers.Main) { viewModel.setStoredData(EditGeneralData(savedProfile.name, savedProfile.company,
                            savedProfile.jobTitle, savedProfile.address, savedProfile.email,
                            savedProfile.phone)) }
                        viewModel.unsavedChanges.postValue(false)
                        collector.emit(SuccessResult(Unit))
                    }
                }
            }
        }
    }
}
