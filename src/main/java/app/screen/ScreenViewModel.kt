/*
 * refresh runs in viewModelScope. It sets refreshData to true and screenData to LoadingResult,
 * reads the activation code stored for domain, and then fetches the event data again with that
 * code.
 */
package app.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrolor.android.data.api.model.EventData
import kotlinx.coroutines.launch
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult

/**
 * Loads the event data a ScreenFragment draws its screen from. refreshData is true while a
 * refresh runs.
 */
class ScreenViewModel : ViewModel() {
    private val repository = Repository()

    @JvmField
    var domain: String? = null

    @JvmField
    val screenData = MutableLiveData<Resource<EventData>>()

    @JvmField
    val refreshData = MutableLiveData<Boolean>()

    /**
     * Fetches the event data again from the server (the activation code is needed for that).
     */
    fun refresh() {
        // Without a domain nothing happens, and refreshData keeps its last value.
        val eventDomain = domain ?: return
        viewModelScope.launch {
            refreshData.value = true
            screenData.value = LoadingResult()
            val activationCode = repository.getActivationCode(eventDomain)
            // An activation-code error becomes the screen data's error. A result that is neither a
            // success nor an error leaves screenData in LoadingResult.
            screenData.value = when (activationCode) {
                is SuccessResult -> repository.refreshEventData(eventDomain, activationCode.data.activationCode)
                is ErrorResult -> ErrorResult(activationCode.error)
                else -> LoadingResult()
            }
            // The flag is cleared only after screenData holds its final value, so observers see it
            // drop after the new data has arrived.
            refreshData.value = false
        }
    }
}
