/*
 * Declares the abstract model for a widget placed on a grid, whose JSON form names its concrete
 * type under the "Type" key.
 */
package com.ralrolor.android.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "sealed:Type")
abstract class Widget(@Json(name = "Type") type: LinkType) {

  constructor(type: LinkType, marker: Any?) : this(type)

  abstract val label: String

  abstract val row: Int

  abstract val col: Int

  abstract val colSpan: Int

  abstract val rowSpan: Int
}
