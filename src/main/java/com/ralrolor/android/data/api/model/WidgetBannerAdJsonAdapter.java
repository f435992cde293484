/*
 * Converts a WidgetBannerAd to and from a JSON object with the keys WidgetKey, Label, Width,
 * Height, Top, Left, Image and BannerAdList. The constructor gets three delegates from the
 * supplied Moshi: one string adapter, one primitive-int adapter and a list adapter for
 * WidgetBannerAdItem elements. fromJson and toJson pass each field through one of these three.
 * Reading collects every field into a nullable local and checks that all eight were present before
 * building the object. Writing emits the same eight keys in a fixed order.
 */
package com.ralrolor.android.data.api.model;

import app.io2.FieldWriter;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class WidgetBannerAdJsonAdapter extends JsonAdapter<WidgetBannerAd> {
    /**
     * Delegate for the BannerAdList array; each element is decoded by whatever adapter Moshi
     * supplies for WidgetBannerAdItem.
     */
    public final JsonAdapter<List<WidgetBannerAdItem>> bannerAdListAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Key table for selectName. Each name's position is the case number used in fromJson, so
     * reordering this list means renumbering the switch to match.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public WidgetBannerAdJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("WidgetKey", "Label", "Width", "Height", "Top", "Left", "Image", "BannerAdList");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The same string adapter serves WidgetKey, Label and Image, and the int adapter below
        // serves all four layout numbers.
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "_widgetKey");
        // Integer.TYPE asks Moshi for its primitive int adapter, which reads Width, Height, Top
        // and Left.
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "_width");
        this.bannerAdListAdapter = moshi.adapter(Types.newParameterizedType(List.class, WidgetBannerAdItem.class), noAnnotations, "bannerAdList");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public WidgetBannerAd fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer width = null;
        String widgetKey = null;
        Integer height = null;
        Integer top = null;
        Integer left = null;
        String label = null;
        String image = null;
        List<WidgetBannerAdItem> bannerAdList = null;
        // Keys may arrive in any order. A key that appears twice overwrites its earlier value, so
        // the last occurrence wins.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not in options. Both the name and its whole value, nested or
                // not, are skipped, so extra fields do not stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    widgetKey = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once. The message names both the Java
                    // property and the JSON key, so this fails before the missing-property checks
                    // run.
                    if (widgetKey == null) {
                        throw Util.unexpectedNull("_widgetKey", "WidgetKey", reader);
                    }
                    break;
                case 1:
                    label = this.stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("_label", "Label", reader);
                    }
                    break;
                case 2:
                    width = this.intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("_width", "Width", reader);
                    }
                    break;
                case 3:
                    height = this.intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("_height", "Height", reader);
                    }
                    break;
                case 4:
                    top = this.intAdapter.fromJson(reader);
                    if (top == null) {
                        throw Util.unexpectedNull("_top", "Top", reader);
                    }
                    break;
                case 5:
                    left = this.intAdapter.fromJson(reader);
                    if (left == null) {
                        throw Util.unexpectedNull("_left", "Left", reader);
                    }
                    break;
                case 6:
                    image = this.stringAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "Image", reader);
                    }
                    break;
                case 7:
                    bannerAdList = this.bannerAdListAdapter.fromJson(reader);
                    if (bannerAdList == null) {
                        throw Util.unexpectedNull("bannerAdList", "BannerAdList", reader);
                    }
                    break;
            }
        }
        // Presence checks run in declaration order, and only the first missing field is reported.
        // For example, an empty object {} fails on WidgetKey.
        reader.endObject();
        if (widgetKey == null) {
            throw Util.missingProperty("_widgetKey", "WidgetKey", reader);
        } else if (label == null) {
            throw Util.missingProperty("_label", "Label", reader);
        } else if (width == null) {
            throw Util.missingProperty("_width", "Width", reader);
        } else {
            // Each value is unboxed only after its own null check, so intValue never sees null.
            int widthValue = width.intValue();
            if (height == null) {
                throw Util.missingProperty("_height", "Height", reader);
            }
            int heightValue = height.intValue();
            if (top == null) {
                throw Util.missingProperty("_top", "Top", reader);
            }
            int topValue = top.intValue();
            if (left == null) {
                throw Util.missingProperty("_left", "Left", reader);
            }
            int leftValue = left.intValue();
            if (image == null) {
                throw Util.missingProperty("image", "Image", reader);
            } else if (bannerAdList != null) {
                // Reached only when all eight fields were present and non-null.
                return new WidgetBannerAd(widgetKey, label, widthValue, heightValue, topValue, leftValue, image, bannerAdList);
            } else {
                throw Util.missingProperty("bannerAdList", "BannerAdList", reader);
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, WidgetBannerAd widgetBannerAd) throws IOException {
        // Null instances are refused. A caller that needs JSON null output must wrap this adapter
        // with nullSafe(), as the message says.
        Objects.requireNonNull(widgetBannerAd, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("WidgetKey");
        this.stringAdapter.toJson(writer, widgetBannerAd._widgetKey);
        writer.name("Label");
        this.stringAdapter.toJson(writer, widgetBannerAd._label);
        // Only Width's key is written directly here. The keys Height, Top, Left and Image are
        // handed to FieldWriter.writeField along with the value before them. These four calls must
        // stay in this order so that each key sits next to its own value.
        writer.name("Width");
        FieldWriter.writeField(widgetBannerAd._width, this.intAdapter, writer, "Height");
        FieldWriter.writeField(widgetBannerAd._height, this.intAdapter, writer, "Top");
        FieldWriter.writeField(widgetBannerAd._top, this.intAdapter, writer, "Left");
        FieldWriter.writeField(widgetBannerAd._left, this.intAdapter, writer, "Image");
        this.stringAdapter.toJson(writer, widgetBannerAd.image);
        writer.name("BannerAdList");
        this.bannerAdListAdapter.toJson(writer, widgetBannerAd.bannerAdList);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(34);
        sb.append("GeneratedJsonAdapter(WidgetBannerAd)");
        String result = sb.toString();
        return result;
    }
}
