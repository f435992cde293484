/*
 * Converts Ints marked @HexColor to and from colour strings for Moshi.
 */
package com.ralrolor.android.data.json.adapter

import android.graphics.Color
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class HexColorAdapter {
    /**
     * Always writes eight hex digits including alpha, so 0xFF112233 becomes "#FF112233"; null
     * stays null.
     */
    @ToJson
    fun toJson(@HexColor color: Int?): String? = color?.let { String.format("#%08X", it) }

    /**
     * A "#RRGGBB" string gets full alpha, and Color.parseColor throws IllegalArgumentException on
     * text it cannot read.
     */
    @FromJson
    @HexColor
    fun fromJson(color: String): Int? = Color.parseColor(color)
}
