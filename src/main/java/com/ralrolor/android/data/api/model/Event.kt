package com.ralrolor.android.data.api.model

import com.ralrolor.android.data.json.adapter.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.TimeZone

@JsonClass(generateAdapter = true)
data class Event(
        @Json(name = "Terms") @JvmField val terms: String?,
        @Json(name = "Name") @JvmField val name: String,
        @Json(name = "TimeZone") @JvmField val timeZone: TimeZone,
        @Json(name = "StartTS") @JvmField val startTS: Date,
        @Json(name = "EndTS") @JvmField val endTS: Date,
        @Json(name = "SponsorLabel") @JvmField val sponsorLabel: String,
        @Json(name = "RequirePassword") @JvmField val requirePassword: Boolean,
        @Json(name = "PusherAppKey") @JvmField val pusherAppKey: String? = null,
        @Json(name = "PusherCluster") @JvmField val pusherCluster: String? = null,
        @Json(name = "PusherChannel") @JvmField val pusherChannel: String? = null,
        @Json(name = "PusherBeams_InstanceID") @JvmField val beamsInstanceId: String? = null,
        @Json(name = "PusherBeams_EventInterest") @JvmField val beamsEventInterest: String? = null,
        @Json(name = "BackgroundImage") @JvmField val backgroundImage: String?,
        @Json(name = "Activate_BackgroundImage") @JvmField val activateBackgroundImage: String? = null,
        @Json(name = "Login_BackgroundImage") @JvmField val loginBackgroundImage: String? = null,
        @Json(name = "Home_ScreenKey") @JvmField val homeScreenKey: String? = null,
        @Json(name = "Leaderboard_HTML") @JvmField val leaderboardAboutHtml: String? = null,
        @HexColor @Json(name = "Footer_BackgroundColor") @JvmField val bottomNavigationBackgroundColor: Int? = null,
        @HexColor @Json(name = "Footer_ActiveIconColor") @JvmField val bottomNavigationActiveColor: Int? = null,
        @HexColor @Json(name = "Footer_InactiveIconColor") @JvmField val bottomNavigationInactiveColor: Int? = null
)
