/*
 * Turns each id set on _profileId into a LiveData holding the repository's event data for that id,
 * loaded on the IO dispatcher.
 */
package app.event.profile2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import repository.Repository

class ProfileViewModel : ViewModel() {

    private val repository = Repository()

    private val _profileId = MutableLiveData<String>()

    @Suppress("UNUSED_VARIABLE")
    private val event = _profileId.switchMap {
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(repository.getEventData(it))
        }
    }
}
