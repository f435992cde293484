/*
 * Immutable widget that points to an external URL and sits on a grid given by its Top, Left, Width
 * and Height numbers. The constructor tags the Widget base with LinkType.ExternalLink. The grid
 * getters map the four numbers to row, column and spans. equals, hashCode and toString all cover
 * the eight fields.
 */
package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import hashing.SessionDetails;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WidgetExternalLink extends Widget {
    /**
     * Each Json annotation gives the wire key for its field; WidgetExternalLinkJsonAdapter reads
     * and writes these same keys.
     */
    @Json(name = "Image")
    public final String image;
    @Json(name = "ExternalLink_URL")
    public final String externalLinkURL;
    @Json(name = "Height")
    public final int height;
    @Json(name = "Label")
    public final String label;
    @Json(name = "Left")
    public final int left;
    @Json(name = "Top")
    public final int top;
    @Json(name = "Width")
    public final int width;
    @Json(name = "WidgetKey")
    public final String widgetKey;

    public WidgetExternalLink(String widgetKey, String label, int width, int height, int top, int left, String image, String externalLinkURL) {
        // The link type is fixed here, so every instance reports ExternalLink whatever data it was
        // built from.
        super(LinkType.ExternalLink, null);
        this.widgetKey = widgetKey;
        this.label = label;
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
        this.image = image;
        this.externalLinkURL = externalLinkURL;
    }

    /**
     * Grid mapping: Top is the row, Left the column, Height the row span and Width the column
     * span.
     */
    @Override 
    public int getRowSpan() {
        return this.height;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override 
    public int getCol() {
        return this.left;
    }

    @Override 
    public int getRow() {
        return this.top;
    }

    @Override 
    public int getColSpan() {
        return this.width;
    }

    /**
     * Value equality over all eight fields, compared in declaration order. Intrinsics.areEqual
     * makes the string comparisons null-tolerant. An instance of any other class, including other
     * Widget subclasses, never equals this one.
     */
    @Override 
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetExternalLink)) {
            return false;
        }
        WidgetExternalLink widgetExternalLink = (WidgetExternalLink) obj;
        if (!Intrinsics.areEqual(this.widgetKey, widgetExternalLink.widgetKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, widgetExternalLink.label)) {
            return false;
        }
        if (this.width != widgetExternalLink.width) {
            return false;
        }
        if (this.height != widgetExternalLink.height) {
            return false;
        }
        if (this.top != widgetExternalLink.top) {
            return false;
        }
        if (this.left != widgetExternalLink.left) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, widgetExternalLink.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.externalLinkURL, widgetExternalLink.externalLinkURL);
    }

    /**
     * Folds the fields with multiplier 31 in the same order that equals compares them, so equal
     * objects get equal hashes. Unlike equals, it calls hashCode directly on widgetKey and
     * externalLinkURL, so both must be non-null. The adapter enforces this for decoded instances
     * by rejecting nulls.
     */
    @Override 
    public int hashCode() {
        int hashCode = this.widgetKey.hashCode() * 31;
        return this.externalLinkURL.hashCode() + SessionDetails.combineHash(this.image, ((((SessionDetails.combineHash(this.label, hashCode, 31) + this.width) * 31 + this.height) * 31 + this.top) * 31 + this.left) * 31, 31);
    }

    /**
     * The first six labels carry an underscore prefix, matching the property names that the
     * adapter uses in its error messages.
     */
    @Override 
    public String toString() {
        StringBuilder sb = new StringBuilder("WidgetExternalLink(_widgetKey=");
        sb.append(this.widgetKey);
        sb.append(", _label=");
        sb.append(this.label);
        sb.append(", _width=");
        sb.append(this.width);
        sb.append(", _height=");
        sb.append(this.height);
        sb.append(", _top=");
        sb.append(this.top);
        sb.append(", _left=");
        sb.append(this.left);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", externalLinkURL=");
        return StringBuilderHelper.appendAndBuild(sb, this.externalLinkURL, ')');
    }
}
