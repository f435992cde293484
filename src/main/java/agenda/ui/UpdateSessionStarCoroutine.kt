/*
 * Emits a loading state, then whatever the repository's star update returns, on the same LiveData.
 */
package agenda.ui

import androidx.lifecycle.LiveDataScope
import repository.LoadingResult
import repository.Resource

suspend fun MyAgendaViewModel.updateSessionStarCoroutine(
    liveData: LiveDataScope<Resource<Boolean>>,
    sessionId: String,
    position: Int,
    starred: Boolean
) {
    liveData.emit(LoadingResult())
    val result = calendarRepository.updateSessionStar(sessionId, position, starred)
    liveData.emit(result)
}
