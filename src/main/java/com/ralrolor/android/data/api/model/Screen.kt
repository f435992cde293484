/*
 * Describes one screen: its key, an optional image and layout, a Pusher channel, and its widgets
 * keyed by string.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ScreenKey, PusherChannel and WidgetMap are required; Image and Layout may be absent.
 */
@JsonClass(generateAdapter = true)
data class Screen(
        @JvmField
        @Json(name = "ScreenKey") val screenKey: String,
        @JvmField
        @Json(name = "Image") val image: String? = null,
        @JvmField
        @Json(name = "Layout") val layout: ScreenLayout? = null,
        @JvmField
        @Json(name = "PusherChannel") val pusherChannel: String,
        @JvmField
        @Json(name = "WidgetMap") val widgetMap: Map<String, Widget>
)
