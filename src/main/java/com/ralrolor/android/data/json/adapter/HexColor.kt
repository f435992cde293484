package com.ralrolor.android.data.json.adapter

import com.squareup.moshi.JsonQualifier

/** Marks an Int? read from and written as a "#AARRGGBB" or "#RRGGBB" string. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HexColor
