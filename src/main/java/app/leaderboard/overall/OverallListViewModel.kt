/*
 * Loads the overall leaderboard for an event domain and exposes it as two LiveData streams: a
 * loading flag and a Resource that moves from loading to error or success. refreshData launches in
 * viewModelScope, posts the loading state, waits for the repository, and maps each overall entry
 * to OverallListData.
 */
package app.leaderboard.overall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

class OverallListViewModel : ViewModel() {

    private val repository = Repository()
    private val loading = MutableLiveData<Boolean>()
    @JvmField
    val isLoading: LiveData<Boolean> = loading
    private val resultState = MutableLiveData<Resource<List<OverallListData>>>()
    @JvmField
    val result: LiveData<Resource<List<OverallListData>>> = resultState.distinctUntilChanged()

    fun refreshData(eventDomain: String) {
        viewModelScope.launch {
            // postValue delivers these updates to observers on the main thread later, not at once.
            resultState.postValue(LoadingResult())
            loading.postValue(true)
            val response = repository.getLeaderboard(eventDomain)
            when (response) {
                is LoadingResult -> {
                    // A LoadingResult response is posted again and leaves isLoading true.
                    resultState.postValue(LoadingResult())
                }
                is ErrorResult -> {
                    loading.postValue(false)
                    resultState.postValue(ErrorResult(response.error))
                }
                is SuccessResult -> {
                        val data = response.data.overall.map {
                            OverallListData(
                                it.attendeeZnid,
                                it.name,
                                it.image,
                                it.jobTitle,
                                it.company,
                                it.points
                            )
                        }
                        // The flag is cleared before the result is posted, in both the success and
                        // error branches.
                        loading.postValue(false)
                        resultState.postValue(SuccessResult(data))
                }
            }
        }
    }

}
