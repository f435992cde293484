/*
 * Loads the profile off the main thread into homeData, and isRefreshing is true while a load runs.
 * A stored password contributes only its length and whether one exists. upload sends a new picture
 * and, on success, starts a fresh load so the new picture shows.
 */
package ui.profile.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult
import java.io.File

/**
 * Profile home: the attendee's profile with the stored password's length, and the upload of a new
 * profile picture.
 */
class HomeViewModel : ViewModel() {
    private val repository = Repository()
    val homeData = MutableLiveData<Resource<HomeData>>()
    val isRefreshing = MutableLiveData<Boolean>()
    val uploadResult = MutableLiveData<Resource<Unit>>()

    fun load(eventDomain: String) = viewModelScope.launch {
        isRefreshing.value = true
        homeData.value = LoadingResult()
        // Repository calls run on the IO dispatcher; the value is assigned back on the main thread
        // once withContext returns.
        homeData.value = withContext(Dispatchers.IO) {
            when (val profile = repository.getProfile(eventDomain)) {
                is SuccessResult -> {
                    // A failed or missing password read does not fail the load: it gives length 0
                    // and a false flag, while a stored "abcdef" gives 6 and true.
                    val password = (repository.getPassword(eventDomain) as? SuccessResult)?.data
                    val p = profile.data
                    // Null text fields become empty strings; the image is passed on as it is.
                    SuccessResult(HomeData(p.name ?: "", p.image, p.company ?: "", p.jobTitle ?: "", p.address ?: "",
                        p.email ?: "", p.phone ?: "", password?.length ?: 0, password != null))
                }
                is ErrorResult -> ErrorResult(profile.error)
                else -> LoadingResult()
            }
        }
        // Cleared after success and failure alike.
        isRefreshing.value = false
    }

    /** Uploads the picked image, then reloads the profile so the new picture shows. */
    fun upload(eventDomain: String, imageFile: File) = viewModelScope.launch {
        uploadResult.value = LoadingResult()
        val result = withContext(Dispatchers.IO) { repository.updateProfileImage(eventDomain, imageFile) }
        uploadResult.value = result
        // A failed upload leaves homeData untouched.
        if (result is SuccessResult) load(eventDomain)
    }
}
