/*
 * Loads the sessions for one day of one event and exposes them as a Resource through LiveData.
 * Callers set domain and date, then call refreshDaySessions. It fetches an activation code, passes
 * that code to refreshEventData, keeps the sessions touching the chosen day and maps them to
 * SessionData with a starred flag. mutableLoading is only cleared here, on an error or a success.
 * updateSessionStar is separate: it returns its own LiveData with a loading value followed by the
 * repository's answer.
 */
package agenda.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.entity.ActivationCodeEntity
import app.util.DateUtils
import com.ralrolor.android.data.api.model.MarkerType
import kotlinx.coroutines.launch
import logging.LogRouter
import repository.ErrorResult
import repository.LoadingResult
import repository.Repository
import repository.Resource
import repository.SuccessResult
import java.util.Date

class SessionListViewModel : ViewModel() {

    val repository = Repository()

    val mutableLoading = MutableLiveData<Boolean>()

    val loading : LiveData<Boolean>  = mutableLoading

    private val mutableDaySessions : MutableLiveData<Resource<List<SessionData>>> = MutableLiveData()

    /**
     * Observers see a new value only when it differs from the previous one by equals.
     */
    val daySessions = Transformations.distinctUntilChanged(mutableDaySessions)

    /**
     * Must be set before refreshDaySessions; while null, a refresh only logs and clears loading.
     */
    var domain: String? = null

    var date: Date? = null

    fun refreshDaySessions() {
        val domain = this.domain
        if(domain == null) {
            mutableLoading.value = false
            // 1. handle domain = null error case
            LogRouter.w("Failed to get eventData in ${this::javaClass} with: domain '$domain'")
            return
        }

        val date = this.date
        if(date == null) {
            mutableLoading.value = false
            // 2. handle date = null error case
            LogRouter.w("Failed to get date in ${this::javaClass} with: domain '$domain'")
            return
        }

        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mutableDaySessions.value = LoadingResult()

            val activationRes = repository.getActivationCode(domain)

            if(activationRes is ErrorResult) {
                mutableLoading.value = false
                mutableDaySessions.value = ErrorResult(activationRes.error)
                return@launch
            }
            else if(activationRes is LoadingResult) {
                mutableDaySessions.value = LoadingResult()
                return@launch
            }
            else if(activationRes !is SuccessResult) {
                return@launch
            }

            val activationCode = (activationRes.data as ActivationCodeEntity).activationCode

            val eventDataRes = repository.refreshEventData(domain, activationCode)

            if(eventDataRes is ErrorResult) {
                mutableLoading.value = false
                mutableDaySessions.value = ErrorResult(eventDataRes.error)
            }
            else if(eventDataRes is LoadingResult) {
                mutableDaySessions.value = LoadingResult()
            }
            else if (eventDataRes is SuccessResult) {
                mutableLoading.value = false
                val eventData = eventDataRes.data
                // Cut out just sessions for the specified day
                val sessions = eventData.sessionList?.filter { session ->
                        (DateUtils.startOfDay(session.startTs) == DateUtils.startOfDay(date)
                                ||
                                DateUtils.startOfDay(session.endTs) == DateUtils.startOfDay(date)
                                ||
                                (DateUtils.startOfDay(session.startTs).before(date) && DateUtils.startOfDay(session.endTs).after(date))
                                )
                }
                val sessionZnis = eventData.sessionZnisStarred

                // isBreak is true only for MarkerType.Break. starred is true only when the starred
                // set exists and holds the session id.
                val sessionDataList = sessions?.map { session ->
                    session.sessionZnid.let { id ->
                        SessionData(id ,
                        session.type == MarkerType.Break,
                            session.name,
                            session.imageUrl,
                            session.startTs,
                            session.endTs,
                            session.locationName,
                            sessionZnis?.contains(id) == true
                        )
                    }
                }

                // When the event has no session list, an empty success is posted instead of an
                // error.
                if(sessionDataList != null) {
                    mutableDaySessions.value = SuccessResult(sessionDataList)
                }
                else {
                    mutableDaySessions.value = SuccessResult(emptyList())
                }
            }
        }
    }

    /**
     * The liveData block runs only once the returned LiveData is observed.
     */
    fun updateSessionStar(sessionId: String, eventId: Int, starred: Boolean) = liveData {
        emit(LoadingResult())

        emit(repository.updateSessionStar(sessionId, eventId, starred))
    }
}
