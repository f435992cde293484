/*
 * Loads one event's profile from the repository into the view model's profile value.
 */
package app.event.profile

internal class GetProfileCoroutine(
    private val viewModel: EventViewModel,
    private val eventId: String,
) {
    suspend fun run() {
        val profile = viewModel.profile
        profile.value = viewModel.repository.getProfile(eventId)
    }
}
