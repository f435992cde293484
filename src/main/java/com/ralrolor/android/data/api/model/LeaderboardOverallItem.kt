package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attendee_ZNID, Name and Points are required. If one is missing, the generated adapter throws.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardOverallItem(
    @Json(name = "Attendee_ZNID") val attendeeZnid: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "JobTitle") val jobTitle: String? = null,
    @Json(name = "Company") val company: String? = null,
    @Json(name = "Image") val image: String? = null,
    @Json(name = "Points") val points: Int
)
