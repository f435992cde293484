/*
 * Maps every logging name that callers use onto one Timber level. log, debug and
 * logToDebugAndServer go to debug; i and logInfo go to info; w and warn go to warn; error,
 * logError and logException go to error. The overloads that take a Throwable pass it to Timber
 * along with the message.
 */
package logging

import timber.log.Timber

/** The app's log calls, handed on to Timber. */
object LogRouter {
    // The names some callers reach the router under.
    @JvmField val logger = this
    @JvmField val tree = this

    fun log(message: String) = Timber.d(message)
    fun debug(message: String) = Timber.d(message)
    fun logToDebugAndServer(message: String) = Timber.d(message)
    fun i(message: String) = Timber.i(message)
    fun logInfo(message: String) = Timber.i(message)
    fun w(message: String) = Timber.w(message)
    fun w(t: Throwable?, message: String) = Timber.w(t, message)
    fun warn(message: String) = Timber.w(message)
    fun warn(t: Throwable?, message: String) = Timber.w(t, message)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable?, message: String) = Timber.e(t, message)
    fun logError(message: String) = Timber.e(message)
    fun logException(t: Throwable?, message: String) = Timber.e(t, message)
}
