/*
 * Loads a user's points summary for an event by chaining four repository calls in a ViewModel
 * coroutine: fetch the activation code, refresh the event data with it, fetch the leaderboard,
 * then fetch the profile. Each call runs only after the previous one returned SuccessResult. The
 * first ErrorResult or LoadingResult ends the chain, and that outcome is published through result.
 * isLoading is cleared only when the chain ends in an error or a success.
 */
package app.mypoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

class MyPointsViewModel : ViewModel() {
    /**
     * Each ViewModel gets its own Repository, and all four calls in refreshMyPoints go through
     * this instance.
     */
    val repository = Repository()
    private val loadingState = MutableLiveData<Boolean>()
    @JvmField
    val isLoading: LiveData<Boolean> = loadingState
    private val resultState = MutableLiveData<Resource<MyPointsData>>()
    @JvmField
    val result: LiveData<Resource<MyPointsData>> = resultState.distinctUntilChanged()

    /**
     * Returns the launched Job so callers can wait for or cancel the refresh. The coroutine runs
     * in viewModelScope and is cancelled when the ViewModel is cleared. Each call starts a
     * separate coroutine.
     */
    fun refreshMyPoints(eventDomain: String): Job =
        viewModelScope.launch {
                // Published before the first suspending call so observers see the loading state at
                // once.
                resultState.value = LoadingResult()
            val code = repository.getActivationCode(eventDomain)
            when (code) {
                is ErrorResult -> {
                    loadingState.value = false
                    resultState.value = ErrorResult(code.error)
                    return@launch
                }
                is LoadingResult -> {
                    // A loading answer from the repository ends the chain here without clearing
                    // loadingState, and the later steps never run.
                    resultState.value = LoadingResult()
                    return@launch
                }
                is SuccessResult -> {
                    val eventData = code.data
                    // Besides eventDomain, the activation code is the only value carried forward
                    // from the first step.
                    val eventResult = repository.refreshEventData(
                        eventDomain, eventData.activationCode
                    )
                    when (eventResult) {
                        is LoadingResult -> {
                            resultState.value = LoadingResult()
                            return@launch
                        }
                        is ErrorResult -> {
                            loadingState.value = false
                            resultState.value = ErrorResult(eventResult.error)
                            return@launch
                        }
                        is SuccessResult -> {
                            // The leaderboard and profile calls take only eventDomain, yet they
                            // still run one after another, each only after the previous step
                            // succeeded.
                            val leaderboardResult = repository.getLeaderboard(eventDomain)
                            when (leaderboardResult) {
                                is LoadingResult -> {
                                    resultState.value = LoadingResult()
                                    return@launch
                                }
                                is ErrorResult -> {
                                    loadingState.value = false
                                    resultState.value = ErrorResult(leaderboardResult.error)
                                    return@launch
                                }
                                is SuccessResult -> {
                                    val phResult = repository.getProfile(eventDomain)
                                    when (phResult) {
                                        is LoadingResult -> {
                                            resultState.value = LoadingResult()
                                            return@launch
                                        }
                                        is ErrorResult -> {
                                            loadingState.value = false
                                            resultState.value = ErrorResult(phResult.error)
                                            return@launch
                                        }
                                        is SuccessResult -> {
                                            // This eventData shadows the outer one: it holds the
                                            // refreshed event data from the second step, not the
                                            // activation-code data.
                                            val eventData = eventResult.data
                                            val leaderboardData = leaderboardResult.data
                                            val phData = phResult.data
                                            val myPointsData =
                                                MyPointsData(
                                                    eventData.attendee?.name,
                                                    phData.image,
                                                    phData.jobTitle,
                                                    phData.company,
                                                    leaderboardData.myPoints.map {
                                                        // Each leaderboard entry becomes a (category,
                                                        // points) pair, and the list order is kept.
                                                        Pair(
                                                            it.category,
                                                            it.points
                                                        )
                                                    }
                                                )
                                            // loadingState is cleared just before the success
                                            // result is posted, matching the order used in the
                                            // error branches.
                                            loadingState.value = false
                                            resultState.value = SuccessResult(myPointsData)
                                            return@launch
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
}
