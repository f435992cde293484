/*
 * Maps a time zone to its id and back. TimeZone.getTimeZone returns GMT for an unrecognised id
 * rather than failing.
 */
package com.ralrolor.android.data.json.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.TimeZone

/** A time zone as its id, e.g. "Europe/Berlin". */
class TimeZoneAdapter {
    @ToJson
    fun toJson(timeZone: TimeZone): String = timeZone.id

    @FromJson
    fun fromJson(id: String): TimeZone = TimeZone.getTimeZone(id)
}
