package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ScreenKey, PusherChannel and WidgetMap are required. Image and Layout default to null when
 * absent.
 */
@JsonClass(generateAdapter = true)
data class Screen(
        @Json(name = "ScreenKey") @JvmField val screenKey: String,
        @Json(name = "Image") @JvmField val image: String? = null,
        @Json(name = "Layout") @JvmField val layout: ScreenLayout? = null,
        @Json(name = "PusherChannel") @JvmField val pusherChannel: String,
        @Json(name = "WidgetMap") @JvmField val widgetMap: Map<String, Widget>
)
