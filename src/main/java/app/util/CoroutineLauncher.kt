/*
 * Wraps androidx.lifecycle.liveData behind static entry points that Java can call, using a bit
 * mask for the defaulted arguments. It also finds views for the binding classes by searching under
 * a root's children. launch and findChildView pass everything through unchanged, so what holds for
 * liveData and findView holds for them too.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's shared helpers for coroutine-backed LiveData and for view lookups in the hand-written
 * view bindings.
 */
object CoroutineLauncher {
    /**
     * androidx.lifecycle.liveData; bit 0 of defaults leaves the context at its default, bit 1 the
     * timeout (5 s).
     */
    @JvmStatic
    fun <T> liveData(context: CoroutineContext?, timeoutInMs: Long = 5000L, continuation: suspend LiveDataScope<T>.() -> Unit, defaults: Int = 2): LiveData<T> =
        androidx.lifecycle.liveData(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0) 5000L else timeoutInMs,
            continuation)

    /**
     * Gives the same result as liveData. With the default mask of 2, the timeout is always 5000
     * ms, whatever timeoutInMs says.
     */
    @JvmStatic
    fun <T> launch(context: CoroutineContext?, timeoutInMs: Long = 5000L, continuation: suspend LiveDataScope<T>.() -> Unit, defaults: Int = 2): LiveData<T> =
        liveData(context, timeoutInMs, continuation, defaults)

    /** The first view with this id below the given root's direct children, or null. */
    @JvmStatic
    fun findView(rootView: View, id: Int): View? {
        // A plain View has no children to search, so it yields null.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById also matches the child itself. Children are tried in index order, so
            // the first match wins.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = findView(rootView, id)
}
