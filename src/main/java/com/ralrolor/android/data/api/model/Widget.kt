package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi picks the Widget subclass from the JSON "Type" field.
 */
@JsonClass(generateAdapter = true, generator = "sealed:Type")
sealed class Widget(@Json(name = "Type") type: WidgetType) {

  abstract val id: Int

  abstract val label: String

  abstract val width: Int

  abstract val height: Int

  abstract val position: Int
}
