package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Presenter_ZNID and Name must be in the JSON. The other fields default to null.
 */
@JsonClass(generateAdapter = true)
data class Presenter(
        @Json(name = "Presenter_ZNID") @JvmField val presenterZNID: Int,
        @Json(name = "Name") @JvmField val name: String,
        @Json(name = "JobTitle") @JvmField val jobTitle: String? = null,
        @Json(name = "Company") @JvmField val company: String? = null,
        @Json(name = "Image") @JvmField val image: String? = null
)
