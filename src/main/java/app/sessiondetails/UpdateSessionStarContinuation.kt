/*
 * Emits LoadingResult, then the repository's star-update result, so observers see a loading state
 * before the outcome.
 */
package app.sessiondetails

import androidx.lifecycle.LiveDataScope
import repository.LoadingResult
import repository.Resource

suspend fun updateSessionStarContinuation(
    liveDataScope: LiveDataScope<Resource<Any?>>,
    viewModel: SessionDetailsViewModel,
    domain: String,
    sessionZnid: Int,
    star: Boolean
) {
    liveDataScope.emit(LoadingResult())
    liveDataScope.emit(
        viewModel.repository.updateSessionStar(domain, sessionZnid, star)
    )
}
