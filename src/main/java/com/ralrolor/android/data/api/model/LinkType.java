/*
 * Lists the widget link kinds read from JSON. Each annotated constant's @Json name equals its
 * serializedValue, so getSerializedValue returns the text Moshi reads and writes.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * A widget's "Type"; the serialized values select the Widget subclass.
 */
@JsonClass(generateAdapter = false)
public enum LinkType {
    @Json(name="ScreenLink")
    ScreenLink("ScreenLink"),
    @Json(name="ExternalLink")
    ExternalLink("ExternalLink"),
    @Json(name="Video")
    Video("Video"),
    @Json(name="PDF")
    PDF("PDF"),
    @Json(name="Image")
    Image("Image"),
    @Json(name="BannerAd")
    BannerAd("BannerAd"),
    Unsupported("Unsupported");
    LinkType(String serializedValue) {
        this.serializedValue = serializedValue;
    }

    private final String serializedValue;

    public String getSerializedValue() {
        return serializedValue;
    }
}
