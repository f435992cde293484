/*
 * Sets the flag to false on ErrorResult and true on SuccessResult; any other result leaves it
 * unchanged.
 */
package api.client

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import repository.ErrorResult
import repository.SuccessResult

suspend fun CoroutineScope.purgeEventCoroutine(eventId: String, result: Ref.BooleanRef) {
    when (ApiClientRegistry.sessionStore.purgeEvent(eventId)) {
        is ErrorResult -> result.element = false
        is SuccessResult -> result.element = true
        else -> Unit
    }
}
