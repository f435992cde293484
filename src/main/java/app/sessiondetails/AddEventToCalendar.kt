/*
 * Emits true only when a default calendar exists, session details are loaded as a SuccessResult
 * and addCalendarEvent returns non-null, which also runs checkCalendar(); any other path emits
 * false.
 */
package app.sessiondetails

import androidx.lifecycle.LiveDataScope
import repository.SuccessResult

/**
 * success is always true here, so each !success below emits false.
 */
suspend fun SessionDetailsViewModel.addEventToCalendar(
    collector: LiveDataScope<Boolean>
): Unit = true.let { success ->
  collector.emit(
      repository.getDefaultCalendarId()?.let { calendarId ->
        sessionDetails.value?.let { result ->
          when (result) {
            is SuccessResult ->
                result.data.let { details ->
                  repository.addCalendarEvent(
                      calendarId,
                      details.startTs,
                      details.endTs,
                      details.eventTimeZone,
                      details.sessionName,
                      details.sessionDescriptionHtml,
                      details.location
                  )?.also { checkCalendar() } != null
                }
            else -> {
              eventAddedToCalendar.postValue(false)
              !success
            }
          }
        }
      } ?: run {
        // No default calendar or no loaded session details
        eventAddedToCalendar.postValue(false)
        // Reached when the calendar id or the session details value is null; a null
        // addCalendarEvent result emits false without posting anything.
        !success
      }
  )
}
