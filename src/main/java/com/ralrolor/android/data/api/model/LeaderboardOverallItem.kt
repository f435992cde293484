/*
 * Holds one attendee's row in the overall leaderboard, with a name, optional job title, company
 * and image, and a point total.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attendee_ZNID, Name and Points must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardOverallItem(
    @JvmField
    @Json(name = "Attendee_ZNID") val attendeeZnid: Int,
    @JvmField
    @Json(name = "Name") val name: String,
    @JvmField
    @Json(name = "JobTitle") val jobTitle: String? = null,
    @JvmField
    @Json(name = "Company") val company: String? = null,
    @JvmField
    @Json(name = "Image") val image: String? = null,
    @JvmField
    @Json(name = "Points") val points: Int
)
