/*
 * Emits whether the repository has a default calendar id, as one Boolean.
 */
package app.sessiondetails

import androidx.lifecycle.LiveDataScope

suspend fun isDefaultCalendarSetContinuation(
    liveDataScope: LiveDataScope<Any?>,
    viewModel: SessionDetailsViewModel
) = liveDataScope.emit(
    viewModel.repository.getDefaultCalendarId() != null
)
