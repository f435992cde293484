/*
 * Loads one sponsor's details for an event and exposes them as observable state. A refresh gets
 * the activation code for the event domain, uses it to refresh event data, then picks the sponsor
 * by ID and reshapes it into SponsorDetailsData. An error at either stage ends the refresh with an
 * ErrorResult, and a loading result publishes LoadingResult and stops. Observers see a new result
 * only when it differs from the previous one.
 */
package app.event.sponsors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrolor.android.data.api.model.EventData
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

class SponsorDetailsViewModel : ViewModel() {
    private val repository = Repository()

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val isLoading: LiveData<Boolean> = loading

    private val sponsorDetailsResult: MutableLiveData<Resource<SponsorDetailsData>> =
        MutableLiveData()

    @JvmField
    val sponsorDetails: LiveData<Resource<SponsorDetailsData>> =
        Transformations.distinctUntilChanged(sponsorDetailsResult)

    /**
     * Each call launches a new coroutine on viewModelScope, so it is cancelled when the view model
     * is cleared; nothing cancels an earlier call, so with overlapping calls whichever finishes
     * last writes last.
     */
    fun refreshSponsorDetails(
        eventDomain: String,
        sponsorZnid: Int
    ) = viewModelScope.launch {
        loading.value = true
        sponsorDetailsResult.value = LoadingResult()
        val activationCodeResult = repository.getActivationCode(eventDomain)
        if (activationCodeResult is ErrorResult) {
            loading.value = false
            sponsorDetailsResult.value = ErrorResult(activationCodeResult.error)
            return@launch
        }
        // On a loading result the flag stays true, because only the error and success paths reset
        // it.
        if (activationCodeResult is LoadingResult) {
            sponsorDetailsResult.value = LoadingResult()
            return@launch
        }
        if (activationCodeResult !is SuccessResult) return@launch

        val activationCode = activationCodeResult.data.activationCode
        val eventDataResource =
            repository.refreshEventData(eventDomain, activationCode)
        if (eventDataResource is ErrorResult) {
            loading.value = false
            sponsorDetailsResult.value = ErrorResult(eventDataResource.error)
            return@launch
        }
        if (eventDataResource is LoadingResult) {
            sponsorDetailsResult.value = LoadingResult()
            return@launch
        }
        if (eventDataResource !is SuccessResult) return@launch

        loading.value = false
        val eventData: EventData = eventDataResource.data
        val sponsors = eventData.sponsorList

        // A null sponsorList and a missing sponsorZNID both leave sponsor null; if several
        // sponsors match, find takes the first.
        val sponsor = sponsors?.find { it.sponsorZNID == sponsorZnid }

        if (sponsor == null) {
            sponsorDetailsResult.value = ErrorResult(
                RuntimeException(
                    "Failed to find sponsor with: " +
                            "eventDomain '$eventDomain', " +
                            "eventData '$eventData', " +
                            "sponsorZnid '$sponsorZnid'"
                )
            )
            return@launch
        }

        // Pretty-up the sponsor details for our consumer
        val prettySponsorLevel = eventData.event?.sponsorLabel
        val prettySponsor = SponsorDetailsData(
            sponsorZnid,
            prettySponsorLevel,
            sponsor.sponsorLevelName,
            sponsor.name,
            sponsor.image,
            sponsor.boothLabel,
            sponsor.aboutHTML,
            sponsor.phone,
            sponsor.email,
            sponsor.website
        )

        sponsorDetailsResult.value = SuccessResult(prettySponsor)

    }
}
