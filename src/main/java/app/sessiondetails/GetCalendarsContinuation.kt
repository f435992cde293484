/*
 * Emits the repository's calendar list into the given LiveData scope as one value.
 */
package app.sessiondetails

import androidx.lifecycle.LiveDataScope

suspend fun getCalendarsContinuation(
    liveDateScope: LiveDataScope<Any?>,
    viewModel: SessionDetailsViewModel
) = liveDateScope.emit(
    viewModel.repository.getCalendars()
)
