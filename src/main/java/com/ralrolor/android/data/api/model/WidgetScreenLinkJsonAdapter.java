/*
 * Reads and writes WidgetScreenLink objects as JSON with Moshi. Fields are collected by name into
 * local variables, unknown keys are skipped, required fields are checked after the object closes,
 * and then the constructor is called. ScreenLink_ScreenKey is the one optional field. It has its
 * own adapter and gets no null check while reading and no missing-property check afterward, so it
 * may end up null.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class WidgetScreenLinkJsonAdapter extends JsonAdapter<WidgetScreenLink> {
    /**
     * selectName returns the index into this list, and the switch cases 0 to 7 follow the same
     * order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("WidgetKey", "Label", "Width", "Height", "Top", "Left", "Image", "ScreenLink_ScreenKey");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Separate adapter for the optional screen key, created with its own property name for error
     * messages; values read through it are never null-checked here.
     */
    public final JsonAdapter<String> screenKeyAdapter;


    @Override
    public WidgetScreenLink fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null marks a field not yet seen in the object.
        Integer left = null;
        Integer top = null;
        Integer height = null;
        Integer width = null;
        String widgetKey = null;
        String label = null;
        String image = null;
        String screenKey = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Names outside options return -1; the name and its value are both skipped, so
                // unrecognized keys are ignored instead of failing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit null for a required string fails at once; a repeated key
                    // overwrites the earlier value.
                    widgetKey = stringAdapter.fromJson(reader);
                    if (widgetKey == null) {
                        throw Util.unexpectedNull("_widgetKey", "WidgetKey", reader);
                    } else {
                        break;
                    }
                case 1:
                    label = stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("_label", "Label", reader);
                    }
                    break;
                case 2:
                    width = intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("_width", "Width", reader);
                    }
                    break;
                case 3:
                    height = intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("_height", "Height", reader);
                    }
                    break;
                case 4:
                    top = intAdapter.fromJson(reader);
                    if (top == null) {
                        throw Util.unexpectedNull("_top", "Top", reader);
                    }
                    break;
                case 5:
                    left = intAdapter.fromJson(reader);
                    if (left == null) {
                        throw Util.unexpectedNull("_left", "Left", reader);
                    }
                    break;
                case 6:
                    image = stringAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "Image", reader);
                    }
                    break;
                case 7:
                    // An absent key and a JSON null both leave screenKey null, and the object is
                    // still accepted.
                    screenKey = screenKeyAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // Checks run in field order, so the first missing required property is the one reported;
        // ScreenLink_ScreenKey is not among them. For example, {"WidgetKey":"w","Label":"x"} fails
        // on Width.
        if (widgetKey == null) {
            throw Util.missingProperty("_widgetKey", "WidgetKey", reader);
        } else if (label == null) {
            throw Util.missingProperty("_label", "Label", reader);
        } else if (width == null) {
            throw Util.missingProperty("_width", "Width", reader);
        } else {
            // Unboxing happens only after each value's null check.
            int intValue1 = width.intValue();
            if (height == null) {
                throw Util.missingProperty("_height", "Height", reader);
            } else {
                int intValue2 = height.intValue();
                if (top == null) {
                    throw Util.missingProperty("_top", "Top", reader);
                } else {
                    int intValue3 = top.intValue();
                    if (left == null) {
                        throw Util.missingProperty("_left", "Left", reader);
                    } else {
                        int intValue4 = left.intValue();
                        if (image == null) {
                            throw Util.missingProperty("image", "Image", reader);
                        } else {
                            width = intValue1;
                            height = intValue2;
                            top = intValue3;
                            left = intValue4;
                            return new WidgetScreenLink(widgetKey, label, width, height, top, left, image, screenKey);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void toJson(JsonWriter writer, WidgetScreenLink value) throws IOException {
        // A null argument throws NullPointerException rather than being written as JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        WidgetScreenLink value_ = value;
        writer.beginObject();
        writer.name("WidgetKey");
        stringAdapter.toJson(writer, value_.widgetKey);
        writer.name("Label");
        stringAdapter.toJson(writer, value_.label);
        writer.name("Width");
        intAdapter.toJson(writer, value_.width);
        writer.name("Height");
        intAdapter.toJson(writer, value_.height);
        writer.name("Top");
        intAdapter.toJson(writer, value_.top);
        writer.name("Left");
        intAdapter.toJson(writer, value_.left);
        writer.name("Image");
        stringAdapter.toJson(writer, value_.image);
        // The screen key goes through its own adapter, so a null key is passed on to that adapter
        // rather than rejected here.
        writer.name("ScreenLink_ScreenKey");
        screenKeyAdapter.toJson(writer, value_.screenKey);
        writer.endObject();
    }


    /**
     * Property names given to moshi.adapter appear only in error messages; the string and int
     * adapters are shared across fields of those types.
     */
    public WidgetScreenLinkJsonAdapter(Moshi moshi) {
        EmptySet annotations = EmptySet.INSTANCE;

        Class<String> stringType = String.class;
        stringAdapter = moshi.adapter(stringType, annotations, "_widgetKey");
        intAdapter = moshi.adapter(int.class, annotations, "_width");
        screenKeyAdapter = moshi.adapter(String.class, annotations, "screenLinkScreenKey");
    }


    @Override
    public String toString() {
        // Returns a fixed description naming the adapted type.
        return "GeneratedJsonAdapter(WidgetScreenLink)";
    }
}
