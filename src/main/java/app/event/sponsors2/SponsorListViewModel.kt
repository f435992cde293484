/*
 * Holds sponsor list state for a screen and refreshes it from the repository. refreshSponsors
 * chains two repository calls: it fetches the event's activation code and then refreshes the event
 * data with it. Each stage is published as a Resource on sponsors. The refreshing flag is cleared
 * when a call ends in error or success.
 */
package app.event.sponsors2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

internal class SponsorListViewModel : ViewModel() {
    private val repository = Repository()

    //region Refreshing Events
    private val refreshingData = MutableLiveData<Boolean>()
    @JvmField
    val refreshing: LiveData<Boolean> = refreshingData
    //endregion

    //region Sponsors
    private val sponsorsData = MutableLiveData<Resource<List<SponsorListData>>>()
    @JvmField
    val sponsors = Transformations.distinctUntilChanged(sponsorsData)
    /**
     * Launched in viewModelScope, so the work is cancelled when the view model is cleared; the
     * call returns the Job.
     */
    fun refreshSponsors(eventId: String) = viewModelScope.launch {
        sponsorsData.value = LoadingResult()
        val activationCode = repository.getActivationCode(eventId)
        if (activationCode is ErrorResult) {
            refreshingData.value = false
            sponsorsData.value = ErrorResult(activationCode.error)
        } else if (activationCode is LoadingResult) {
            sponsorsData.value = LoadingResult()
        } else if (activationCode is SuccessResult) {
            val code = activationCode.data.activationCode
            // The refresh needs the activation code, so it runs only after a successful code
            // lookup.
            val refreshResult = repository.refreshEventData(eventId, code)
            if (refreshResult is ErrorResult) {
                refreshingData.value = false
                sponsorsData.value = ErrorResult(refreshResult.error)
            } else if (refreshResult is LoadingResult) {
                sponsorsData.value = LoadingResult()
            } else if (refreshResult is SuccessResult) {
                refreshingData.value = false
                // A null sponsor list is published as an empty success, and return@launch ends the
                // coroutine before mapping.
                val sponsorsList = refreshResult.data.sponsorList ?: run {
                    sponsorsData.value = SuccessResult(emptyList())
                    return@launch
                }
                // Each sponsor is copied field by field, in order, into SponsorListData for the
                // UI.
                sponsorsData.value = SuccessResult(sponsorsList.map { s ->
                    SponsorListData(
                        s.sponsorZNID,
                        s.sponsorLevelName,
                        s.name,
                        s.image,
                        s.boothLabel,
                        s.sortOrder,
                    )
                })
            }
        }
    }
    //endregion

}
