/*
 * The bundle form of the profile screen's arguments under fixed keys. toBundle and fromBundle must
 * use the same keys, so renaming a key means changing both.
 */
package app.event.profile2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Extras of ProfileActivity, sent by the event drawer's Profile item. sessionToken and eventDomain
 * are required; eventName is optional.
 */
data class ProfileArgs(
    @JvmField val sessionToken: String,
    @JvmField val eventDomain: String,
    @JvmField val eventName: String? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("sessionToken", sessionToken)
        putString("eventDomain", eventDomain)
        // A null eventName is written as a null entry and reads back as null.
        putString("eventName", eventName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileArgs {
            bundle.classLoader = ProfileArgs::class.java.classLoader
            // A missing or null token or domain throws IllegalArgumentException with this message,
            // while a missing eventName just becomes null.
            val sessionToken = requireNotNull(bundle.getString("sessionToken")) { "Required argument \"sessionToken\" is missing or null" }
            val eventDomain = requireNotNull(bundle.getString("eventDomain")) { "Required argument \"eventDomain\" is missing or null" }
            return ProfileArgs(sessionToken, eventDomain, bundle.getString("eventName"))
        }
    }
}
