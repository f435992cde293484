package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sponsor_ZNID, SponsorLevel_Name, Name and SortOrder are required, and a missing one makes the
 * generated adapter throw. Contact and about fields default to null.
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
        @Json(name = "Sponsor_ZNID") val sponsorZNID: Int,
        @Json(name = "SponsorLevel_Name") val sponsorLevelName: String,
        @Json(name = "Name") val name: String,
        @Json(name = "Image") val image: String? = null,
        @Json(name = "BoothLabel") val boothLabel: String? = null,
        @Json(name = "AboutHTML") val aboutHTML: String? = null,
        @Json(name = "Phone") val phone: String? = null,
        @Json(name = "Email") val email: String? = null,
        @Json(name = "Website") val website: String? = null,
        @Json(name = "SortOrder") val sortOrder: Int
)
