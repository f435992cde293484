/*
 * Banner-ad widget parsed from JSON: it carries a key, a label, four grid integers, an image and a
 * list of WidgetBannerAdItem entries, and reports itself to the Widget base as LinkType.BannerAd.
 * The base-class accessors getColSpan, getRowSpan, getRow and getCol return the Width, Height, Top
 * and Left values respectively. Equality, hashing and toString cover all eight fields.
 */
package com.ralrolor.android.data.api.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter=true)
public final class WidgetBannerAd extends Widget {

    @Json(name="WidgetKey")
    public final String _widgetKey;

    @Json(name="Label")
    public final String _label;

    @Override
    public String getLabel() { return _label; }

    @Json(name="Width")
    public final int _width;

    @Override
    public int getColSpan() { return _width; }

    @Json(name="Height")
    public final int _height;

    @Override
    public int getRowSpan() { return _height; }

    @Json(name="Top")
    public final int _top;

    @Override
    public int getRow() { return _top; }

    @Json(name="Left")
    public final int _left;

    @Override
    public int getCol() { return _left; }

    @Json(name="Image")
    public final String image;

    @Json(name="BannerAdList")
    public final List<WidgetBannerAdItem> bannerAdList;

    /**
     * The four int arguments fill _width, _height, _top and _left in that order, so callers must
     * pass Width, Height, Top, Left in that sequence; for example (key, label, 2, 1, 0, 3, image,
     * list) gives a two-column, one-row widget at row 0, column 3.
     */
    public WidgetBannerAd(
            String widgetKey,
            String label,
            int position,
            int width,
            int height,
            int kind,
            String image,
            List<WidgetBannerAdItem> bannerAdList) {
        // Fixes the link type to BannerAd for every instance.
        super(LinkType.BannerAd, null);
        this._widgetKey = widgetKey;
        this._label = label;
        this._width = position;
        this._height = width;
        this._top = height;
        this._left = kind;
        this.image = image;
        this.bannerAdList = bannerAdList;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetBannerAd)) return false;
        WidgetBannerAd o = (WidgetBannerAd) other;
        if (!Intrinsics.areEqual(_widgetKey, o._widgetKey)) return false;
        if (!Intrinsics.areEqual(_label, o._label)) return false;
        if (_width != o._width) return false;
        if (_height != o._height) return false;
        if (_top != o._top) return false;
        if (_left != o._left) return false;
        if (!Intrinsics.areEqual(image, o.image)) return false;
        // List equality compares items pairwise in order using WidgetBannerAdItem.equals.
        if (!Intrinsics.areEqual(bannerAdList, o.bannerAdList)) return false;
        return true;
    }

    public int hashCode() {
        // Every reference field is hashed directly, so hashCode throws NullPointerException if the
        // key, label, image or list is null.
        int result = _widgetKey.hashCode();
        result = 31 * result + _label.hashCode();
        result = 31 * result + _width;
        result = 31 * result + _height;
        result = 31 * result + _top;
        result = 31 * result + _left;
        result = 31 * result + image.hashCode();
        result = 31 * result + bannerAdList.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WidgetBannerAd(_widgetKey=").append(_widgetKey);
        sb.append(", _label=").append(_label);
        sb.append(", _width=").append(_width);
        sb.append(", _height=").append(_height);
        sb.append(", _top=").append(_top);
        sb.append(", _left=").append(_left);
        sb.append(", image=").append(image);
        sb.append(", bannerAdList=").append(bannerAdList);
        sb.append(')');
        return sb.toString();
    }
}
