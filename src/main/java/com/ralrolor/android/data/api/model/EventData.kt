package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except ChatList, so a payload without ChatList fails to parse,
 * while any other key may be absent.
 */
@JsonClass(generateAdapter = true)
data class EventData(
        @Json(name = "Attendee") @JvmField val attendee: Attendee? = null,
        @Json(name = "Event") @JvmField val event: Event? = null,
        @Json(name = "ScreenMap") @JvmField val screenMap: Map<String, Screen>? = null,
        @Json(name = "Session_ZNIS_Starred") @JvmField val sessionZnisStarred: List<Int>? = null, // Starred session IDs
        @Json(name = "SessionList") @JvmField val sessionList: List<Session>? = null,
        @Json(name = "SponsorList") @JvmField val sponsorList: List<Sponsor>? = null,
        @Json(name = "PresenterList") @JvmField val presenterList: List<Presenter>? = null,
        @Json(name = "ChatList") @JvmField val chatList: List<Chat>,
)
