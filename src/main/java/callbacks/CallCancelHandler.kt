/*
 * Cancels the wrapped OkHttp call whenever invoked, ignoring the cause, even when it is null.
 */
package callbacks

import okhttp3.Call

/** Cancels the HTTP call when the waiting coroutine is cancelled. */
class CallCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = call.cancel()
}
