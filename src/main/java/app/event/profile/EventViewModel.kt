/*
 * Setting domain alone loads nothing; onResume copies it into eventDomain, and the switchMap then
 * starts a new liveData block that reads the stored event data. profile is public and mutable, and
 * no code in this class fills it.
 */
package app.event.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.data.api.model.Profile
import kotlinx.coroutines.Dispatchers
import repository.Repository
import repository.Resource

/**
 * State of the event screen: the attendee's profile and the event's stored data for [domain].
 */
class EventViewModel : ViewModel() {

    @JvmField
    val repository = Repository()

    val profile = MutableLiveData<Resource<Profile>>()

    var domain: String? = null

    private val eventDomain = MutableLiveData<String>()

    /**
     * MutableLiveData notifies on every set, so each onResume builds a new source, even for the
     * same domain. The previous block is dropped, which means every resume reloads.
     */
    val event: LiveData<Resource<EventData>> = eventDomain.switchMap {
        // The block runs in viewModelScope's context plus Dispatchers.IO, so the repository read
        // stays off the main thread and stops when the view model is cleared.
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(repository.getEventData(it))
        }
    }

    /** Reloads the event data for [domain]; without a domain nothing is loaded. */
    fun onResume() {
        domain?.let { eventDomain.value = it }
    }

    suspend fun loadProfile(domain: String) = GetProfileCoroutine(this, domain).run()
}
