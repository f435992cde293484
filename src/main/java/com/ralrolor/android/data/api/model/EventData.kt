package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null except ChatList, so a payload without ChatList fails to parse,
 * while any other key may be absent.
 */
@JsonClass(generateAdapter = true)
data class EventData(
        @Json(name = "Attendee") val attendee: Attendee? = null,
        @Json(name = "Event") val event: Event? = null,
        @Json(name = "ScreenMap") val screenMap: Map<String, Screen>? = null,
        @Json(name = "Session_ZNIS_Starred") val sessionZNISStarred: List<Int>? = null, // Starred session IDs
        @Json(name = "SessionList") val sessionList: List<Session>? = null,
        @Json(name = "SponsorList") val sponsorList: List<Sponsor>? = null,
        @Json(name = "PresenterList") val presenterList: List<Presenter>? = null,
        @Json(name = "ChatList") val chatList: List<Chat>,
)
