/*
 * Bundles what is loaded for one event: the attendee, the event, screens by key, starred session
 * IDs, and the session, sponsor, presenter and chat lists.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only ChatList is required; every other key may be absent and then leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class EventData(
        @JvmField
        @Json(name = "Attendee") val attendee: Attendee? = null,
        @JvmField
        @Json(name = "Event") val event: Event? = null,
        @JvmField
        @Json(name = "ScreenMap") val screenMap: Map<String, Screen>? = null,
        @Json(name = "Session_ZNIS_Starred") @JvmField val sessionZnisStarred: List<Int>? = null, // Starred session IDs
        @JvmField
        @Json(name = "SessionList") val sessionList: List<Session>? = null,
        @JvmField
        @Json(name = "SponsorList") val sponsorList: List<Sponsor>? = null,
        @JvmField
        @Json(name = "PresenterList") val presenterList: List<Presenter>? = null,
        @JvmField
        @Json(name = "ChatList") val chatList: List<Chat>,
)
