/*
 * Runs three repository calls in order, each one gating the next: the stored activation code, then
 * the event data refreshed with that code, then the profile. The first step that does not succeed
 * ends the chain through fail. Only when all three succeed does result carry a HomeData of the
 * profile image and the event's leaderboard HTML.
 */
package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

/**
 * Loads the leaderboard home: the event data (for its leaderboard text) and the attendee's profile
 * (for the picture).
 */
class HomeViewModel : ViewModel() {
    private val repository = Repository()
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loading
    private val resultState = MutableLiveData<Resource<HomeData>>()
    val result: LiveData<Resource<HomeData>> = resultState

    fun loadHomeData(eventDomain: String) = viewModelScope.launch {
        resultState.value = LoadingResult()
        val code = repository.getActivationCode(eventDomain)
        // Any result other than success, a loading one included, ends the coroutine here, and the
        // later calls are not made.
        if (code !is SuccessResult) return@launch fail(code)
        val eventData = repository.refreshEventData(eventDomain, code.data.activationCode)
        if (eventData !is SuccessResult) return@launch fail(eventData)
        val profile = repository.getProfile(eventDomain)
        if (profile !is SuccessResult) return@launch fail(profile)
        loading.value = false
        // A missing event gives a null leaderboard text, not a failure.
        resultState.value = SuccessResult(HomeData(profile.data.image, eventData.data.event?.leaderboardAboutHtml))
    }

    private fun fail(result: Resource<*>) {
        loading.value = false
        // An ErrorResult is wrapped again with the same error; any other result that is not a
        // success is published as LoadingResult.
        resultState.value = if (result is ErrorResult) ErrorResult(result.error) else LoadingResult()
    }
}
