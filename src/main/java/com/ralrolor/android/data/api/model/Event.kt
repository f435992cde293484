/*
 * Describes one event as decoded from JSON by Moshi: name, time zone and schedule, sponsor label,
 * password flag, Pusher and Beams settings, background images, home screen key, leaderboard HTML
 * and footer colors. The generated adapter fills the constructor first, then sets the two drawer
 * flags declared in the body.
 */
package com.ralrolor.android.data.api.model

import com.ralrolor.android.data.json.adapter.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class Event(
        @JvmField
        @Json(name = "Terms") val terms: String?,
        @JvmField
        @Json(name = "Name") val name: String,
        @JvmField
        @Json(name = "TimeZone") val timeZone: TimeZone,
        @JvmField
        @Json(name = "StartTS") val startTS: Date,
        @JvmField
        @Json(name = "EndTS") val endTS: Date,
        @JvmField
        @Json(name = "SponsorLabel") val sponsorLabel: String,
        @JvmField
        @Json(name = "RequirePassword") val requirePassword: Boolean,
        @JvmField
        @Json(name = "PusherAppKey") val pusherAppKey: String? = null,
        @JvmField
        @Json(name = "PusherCluster") val pusherCluster: String? = null,
        @JvmField
        @Json(name = "PusherChannel") val pusherChannel: String? = null,
        @Json(name = "PusherBeams_InstanceID") @JvmField val beamsInstanceId: String? = null,
        @JvmField
        @Json(name = "PusherBeams_EventInterest") val beamsEventInterest: String? = null,
        @JvmField
        @Json(name = "BackgroundImage") val backgroundImage: String?,
        @JvmField
        @Json(name = "Activate_BackgroundImage") val activateBackgroundImage: String? = null,
        @JvmField
        @Json(name = "Login_BackgroundImage") val loginBackgroundImage: String? = null,
        @JvmField
        @Json(name = "Home_ScreenKey") val homeScreenKey: String? = null,
        @JvmField
        @Json(name = "Leaderboard_HTML") val leaderboardAboutHtml: String? = null,
        @JvmField
        @HexColor @Json(name = "Footer_BackgroundColor") val bottomNavigationBackgroundColor: Int? = null,
        @JvmField
        @HexColor @Json(name = "Footer_ActiveIconColor") val bottomNavigationActiveColor: Int? = null,
        @JvmField
        @HexColor @Json(name = "Footer_InactiveIconColor") val bottomNavigationInactiveColor: Int? = null
)
{
        // Whether the drawer shows the Profile and Leaderboard items; both are shown unless the
        // event turns them off.
        @JvmField
        @Json(name = "ProfilePage_Active") var isProfilePageActive: Boolean = true
        // Because both flags live in the body rather than the constructor, they are left out of
        // equals, hashCode, toString and copy, so copy gives them back their true defaults.
        @JvmField
        @Json(name = "Leaderboard_Active") var isLeaderBoardActive: Boolean = true
}
