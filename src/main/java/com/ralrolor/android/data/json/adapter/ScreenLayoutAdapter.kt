/*
 * Parses grid sizes regardless of case and of spaces around the numbers, so " 4 X 6" gives 4
 * columns and 6 rows.
 */
package com.ralrolor.android.data.json.adapter

import com.ralrolor.android.data.api.model.ScreenLayout
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** A screen's grid as "<columns>x<rows>", e.g. "4x6". */
class ScreenLayoutAdapter {
    @ToJson
    fun toJson(layout: ScreenLayout): String = "${layout.columns}x${layout.rows}"

    @FromJson
    fun fromJson(layout: String): ScreenLayout {
        // A non-numeric part throws NumberFormatException, text without an x fails on the missing
        // second part, and any parts after the second are ignored.
        val (columns, rows) = layout.lowercase().split('x').map { it.trim().toInt() }
        return ScreenLayout(columns, rows)
    }
}
