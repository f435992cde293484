package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Attendee_ZNID, Name and Points are required. If one is missing, the generated adapter throws.
 */
@JsonClass(generateAdapter = true)
data class LeaderboardOverallItem(
    @Json(name = "Attendee_ZNID") @JvmField val attendeeZnid: Int,
    @Json(name = "Name") @JvmField val name: String,
    @Json(name = "JobTitle") @JvmField val jobTitle: String? = null,
    @Json(name = "Company") @JvmField val company: String? = null,
    @Json(name = "Image") @JvmField val image: String? = null,
    @Json(name = "Points") @JvmField val points: Int
)
