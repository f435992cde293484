/*
 * Holds one presenter as read from JSON: an ID, a name, and an optional job title, company and
 * image.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only Presenter_ZNID and Name are required; the rest default to null.
 */
@JsonClass(generateAdapter = true)
data class Presenter(
        @JvmField
        @Json(name = "Presenter_ZNID") val presenterZNID: Int,
        @JvmField
        @Json(name = "Name") val name: String,
        @JvmField
        @Json(name = "JobTitle") val jobTitle: String? = null,
        @JvmField
        @Json(name = "Company") val company: String? = null,
        @JvmField
        @Json(name = "Image") val image: String? = null
)
