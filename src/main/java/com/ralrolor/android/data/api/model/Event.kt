package com.ralrolor.android.data.api.model

import com.ralrolor.android.data.json.adapter.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class Event(
        @Json(name = "Terms") val terms: String?,
        @Json(name = "Name") val name: String,
        @Json(name = "TimeZone") val timeZone: TimeZone,
        @Json(name = "StartTS") val startTS: Date,
        @Json(name = "EndTS") val endTS: Date,
        @Json(name = "SponsorLabel") val sponsorLabel: String,
        @Json(name = "RequirePassword") val requirePassword: Boolean,
        @Json(name = "PusherAppKey") val pusherAppKey: String? = null,
        @Json(name = "PusherCluster") val pusherCluster: String? = null,
        @Json(name = "PusherChannel") val pusherChannel: String? = null,
        @Json(name = "PusherBeams_InstanceID") val beamsInstanceID: String? = null,
        @Json(name = "PusherBeams_EventInterest") val beamsEventInterest: String? = null,
        @Json(name = "BackgroundImage") val backgroundImage: String?,
        @Json(name = "Activate_BackgroundImage") val activateBackgroundImage: String? = null,
        @Json(name = "Login_BackgroundImage") val loginBackgroundImage: String? = null,
        @Json(name = "Home_ScreenKey") val homeScreenKey: String? = null,
        @Json(name = "Leaderboard_HTML") val leaderboardAboutHtml: String? = null,
        @HexColor @Json(name = "Footer_BackgroundColor") val bottomNavigationBackgroundColor: Int? = null,
        @HexColor @Json(name = "Footer_ActiveIconColor") val bottomNavigationActiveColor: Int? = null,
        @HexColor @Json(name = "Footer_InactiveIconColor") val bottomNavigationInactiveColor: Int? = null
)
