/*
 * Immutable video widget decoded by Moshi from the JSON keys WidgetKey through Video_FileKey. The
 * constructor tags it with LinkType.Video for the Widget superclass. The grid getters map top and
 * left to row and column, and height and width to the row and column spans. equals, hashCode and
 * toString cover all eight fields.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetVideo extends Widget {
    @Json(name = "WidgetKey")
    public final String widgetKey;
    @Json(name = "Label")
    public final String label;
    @Json(name = "Width")
    public final int width;
    @Json(name = "Height")
    public final int height;
    @Json(name = "Top")
    public final int top;
    @Json(name = "Left")
    public final int left;
    @Json(name = "Image")
    public final String image;
    @Json(name = "Video_FileKey")
    public final String videoKey;

    public WidgetVideo(String widgetKey, String label, int width, int height, int top, int left, String image, String videoKey) {
        super(LinkType.Video);
        this.widgetKey = widgetKey;
        this.label = label;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.image = image;
        this.videoKey = videoKey;
    }

    @Override
    public int getRowSpan() {
        return height;
    }


    @Override
    public String getLabel() {
        return label;
    }


    @Override
    public int getCol() {
        return left;
    }


    @Override
    public int getRow() {
        return top;
    }


    @Override
    public int getColSpan() {
        return width;
    }


    /**
     * Field-by-field comparison; areEqual accepts nulls in the string fields, so two nulls compare
     * equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WidgetVideo)) {
            return false;
        }

        WidgetVideo obj1 = (WidgetVideo) other;
        if (!Intrinsics.areEqual(widgetKey, obj1.widgetKey)) {
            return false;
        } else if (!Intrinsics.areEqual(label, obj1.label)) {
            return false;
        } else if (width != obj1.width) {
            return false;
        } else if (height != obj1.height) {
            return false;
        } else if (top != obj1.top) {
            return false;
        } else if (left != obj1.left) {
            return false;
        } else if (!Intrinsics.areEqual(image, obj1.image)) {
            return false;
        } else {
            return Intrinsics.areEqual(videoKey, obj1.videoKey);
        }
    }


    public int hashCode() {
        // 31-multiplier hash over all eight fields in declaration order; each string is hashed
        // directly, which works for objects built by the JSON adapter because it rejects null in
        // every field.
        int result = widgetKey.hashCode();
        result = 31 * result + label.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + top;
        result = 31 * result + left;
        result = 31 * result + image.hashCode();
        return 31 * result + videoKey.hashCode();
    }


    @Override
    public String toString() {
        // Output looks like WidgetVideo(_widgetKey=k, _label=l, _width=2, ..., videoFileKey=v).
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetVideo(_widgetKey=");
        sb.append(widgetKey);
        sb.append(", _label=");
        sb.append(label);
        sb.append(", _width=");
        sb.append(width);
        sb.append(", _height=");
        sb.append(height);
        sb.append(", _top=");
        sb.append(top);
        sb.append(", _left=");
        sb.append(left);
        sb.append(", image=");
        sb.append(image);
        sb.append(", videoFileKey=");
        sb.append(videoKey);
        sb.append(')');
        return sb.toString();
    }
}
