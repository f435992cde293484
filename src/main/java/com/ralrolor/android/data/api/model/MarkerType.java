/*
 * Marker kinds decoded by Moshi's enum handling: JSON codes B1, S1 and I1 map to Break, Session
 * and Information, while Unsupported, lacking @Json, uses its constant name.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MarkerType {
    @Json(name="B1")
    Break("B1"),
    @Json(name="S1")
    Session("S1"),
    @Json(name="I1")
    Information("I1"),
    Unsupported("Unsupported");
    MarkerType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    private final String serializedValue;
}
