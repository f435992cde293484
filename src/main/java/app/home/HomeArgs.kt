/*
 * The bundle form of the home tab's arguments. toBundle writes and fromBundle reads the same two
 * keys, so both must change together.
 */
package app.home

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the home tab; both values are required and non-null.
 */
data class HomeArgs(@JvmField val sessionToken: String, @JvmField val eventDomain: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("sessionToken", sessionToken)
        putString("eventDomain", eventDomain)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeArgs {
            bundle.classLoader = HomeArgs::class.java.classLoader
            // A missing or null value throws IllegalArgumentException naming the key, so the
            // arguments are never built with a null.
            val sessionToken = requireNotNull(bundle.getString("sessionToken")) { "Required argument \"sessionToken\" is missing or null" }
            val eventDomain = requireNotNull(bundle.getString("eventDomain")) { "Required argument \"eventDomain\" is missing or null" }
            return HomeArgs(sessionToken, eventDomain)
        }
    }
}
