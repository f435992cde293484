package coroutines.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// region SUSPEND EXTENSIONS

// Suspends first, then resumes the caller with the exception from a dispatched task
suspend fun suspendAndThrow(exception: Exception) = suspendCoroutineUninterceptedOrReturn<Unit> { cont ->
    Dispatchers.Default.dispatch(cont.context, Runnable { cont.intercepted().resumeWithException(exception) })
    // Returning this marker leaves the caller suspended; only the dispatched task resumes it, and
    // it always resumes by throwing.
    COROUTINE_SUSPENDED
}

// endregion SUSPEND EXTENSIONS
