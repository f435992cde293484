package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sponsor_ZNID, SponsorLevel_Name, Name and SortOrder are required, and a missing one makes the
 * generated adapter throw. Contact and about fields default to null.
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
        @Json(name = "Sponsor_ZNID") @JvmField val sponsorZNID: Int,
        @Json(name = "SponsorLevel_Name") @JvmField val sponsorLevelName: String,
        @Json(name = "Name") @JvmField val name: String,
        @Json(name = "Image") @JvmField val image: String? = null,
        @Json(name = "BoothLabel") @JvmField val boothLabel: String? = null,
        @Json(name = "AboutHTML") @JvmField val aboutHTML: String? = null,
        @Json(name = "Phone") @JvmField val phone: String? = null,
        @Json(name = "Email") @JvmField val email: String? = null,
        @Json(name = "Website") @JvmField val website: String? = null,
        @Json(name = "SortOrder") @JvmField val sortOrder: Int
)
