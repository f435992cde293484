/*
 * Holds one sponsor as read from JSON: ID, level name, display name, optional image, booth label,
 * about HTML and contact details, and a sort order.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sponsor_ZNID, SponsorLevel_Name, Name and SortOrder are required, so a payload missing any of
 * them fails to decode; the other fields default to null.
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
        @JvmField
        @Json(name = "Sponsor_ZNID") val sponsorZNID: Int,
        @JvmField
        @Json(name = "SponsorLevel_Name") val sponsorLevelName: String,
        @JvmField
        @Json(name = "Name") val name: String,
        @JvmField
        @Json(name = "Image") val image: String? = null,
        @JvmField
        @Json(name = "BoothLabel") val boothLabel: String? = null,
        @JvmField
        @Json(name = "AboutHTML") val aboutHTML: String? = null,
        @JvmField
        @Json(name = "Phone") val phone: String? = null,
        @JvmField
        @Json(name = "Email") val email: String? = null,
        @JvmField
        @Json(name = "Website") val website: String? = null,
        @JvmField
        @Json(name = "SortOrder") val sortOrder: Int
)
