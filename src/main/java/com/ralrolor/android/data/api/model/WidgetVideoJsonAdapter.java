/*
 * Converts WidgetVideo objects to and from JSON with Moshi, using one string adapter and one int
 * adapter for all field values. fromJson accepts the eight known keys in any order and ignores any
 * others. After the object closes, it requires every known key to have appeared with a non-null
 * value before constructing the widget. toJson emits the same keys in a fixed order, ending with
 * Video_FileKey.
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

public final class WidgetVideoJsonAdapter extends JsonAdapter<WidgetVideo> {
    /**
     * The switch in fromJson depends on this order: index 0 is WidgetKey and index 7 is
     * Video_FileKey, so adding or reordering names must be matched there.
     */
    public final JsonReader.Options options = JsonReader.Options.of("WidgetKey", "Label", "Width", "Height", "Top", "Left", "Image", "Video_FileKey");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;


    @Override
    public WidgetVideo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Starting at null lets the final checks detect keys that never appeared; the ints are
        // boxed so they can hold that null.
        Integer left = null;
        Integer top = null;
        Integer height = null;
        Integer width = null;
        String widgetKey = null;
        String label = null;
        String image = null;
        String videoKey = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // Keys not listed in options give -1, and both the key and its value, however
                // deeply nested, are consumed so the loop can continue.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0: {
                    // A repeated key replaces the earlier value; JSON null fails at once with an
                    // error naming the property and its JSON key.
                    widgetKey = stringAdapter.fromJson(reader);
                    if (widgetKey == null) {
                        throw Util.unexpectedNull("_widgetKey", "WidgetKey", reader);
                    }
                }
                break;
                case 1:
                    label = stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw Util.unexpectedNull("_label", "Label", reader);
                    }
                    break;
                case 2: {
                    width = intAdapter.fromJson(reader);
                    if (width == null) {
                        throw Util.unexpectedNull("_width", "Width", reader);
                    }
                }
                break;
                case 3: {
                    height = intAdapter.fromJson(reader);
                    if (height == null) {
                        throw Util.unexpectedNull("_height", "Height", reader);
                    }
                }
                break;
                case 4: {
                    top = intAdapter.fromJson(reader);
                    if (top == null) {
                        throw Util.unexpectedNull("_top", "Top", reader);
                    }
                }
                break;
                case 5: {
                    left = intAdapter.fromJson(reader);
                    if (left == null) {
                        throw Util.unexpectedNull("_left", "Left", reader);
                    }
                }
                break;
                case 6:
                    image = stringAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "Image", reader);
                    }
                    break;
                case 7:
                    // Unlike the screen key of a screen-link widget, the video key is required:
                    // null is rejected here and absence is rejected after the loop.
                    videoKey = stringAdapter.fromJson(reader);
                    if (videoKey == null) {
                        throw Util.unexpectedNull("videoFileKey", "Video_FileKey", reader);
                    }
                    break;
            }
        }
        // Missing keys are reported only after the object ends and in declaration order, so
        // {"WidgetKey":"w","Label":"x","Width":1} is reported as missing Height.
        reader.endObject();
        if (widgetKey == null) {
            throw Util.missingProperty("_widgetKey", "WidgetKey", reader);
        } else if (label == null) {
            throw Util.missingProperty("_label", "Label", reader);
        } else if (width == null) {
            throw Util.missingProperty("_width", "Width", reader);
        } else {
            // Each Integer is unboxed only after its null check, so no NullPointerException can
            // arise from unboxing.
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
                        } else if (videoKey == null) {
                            throw Util.missingProperty("videoFileKey", "Video_FileKey", reader);
                        } else {
                            width = intValue1;
                            height = intValue2;
                            top = intValue3;
                            left = intValue4;
                            return new WidgetVideo(widgetKey, label, width, height, top, left, image, videoKey);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void toJson(JsonWriter writer, WidgetVideo value_) throws IOException {
        // A null argument throws NullPointerException instead of writing JSON null; the message
        // points to nullSafe for callers that need it.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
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
        writer.name("Video_FileKey");
        stringAdapter.toJson(writer, value_.videoKey);
        writer.endObject();
    }


    /**
     * The trailing argument to moshi.adapter names the property used in that adapter's error
     * messages; both adapters are reused for every field of their type.
     */
    public WidgetVideoJsonAdapter(Moshi moshi) {
         EmptySet annotations = EmptySet.INSTANCE;
        Class<String> stringType = String.class;
        stringAdapter = moshi.adapter(stringType, annotations, "_widgetKey");
        intAdapter = moshi.adapter(int.class, annotations, "_width");
    }


    @Override
    public String toString() {
        // Returns a fixed description naming the adapted type.
        return "GeneratedJsonAdapter(WidgetVideo)";
    }
}
