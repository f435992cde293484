/*
 * Converts WidgetImage to and from a JSON object with the keys WidgetKey, Label, Width, Height,
 * Top, Left and Image, with no link key. The constructor builds the key table and gets a string
 * adapter and a primitive-int adapter from Moshi, which fromJson and toJson share. The parse loop
 * is shaped differently from the sibling adapters. In cases 0 to 4, a null value sets propertyName
 * and jsonName and breaks to a single throw after the switch, while a good value ends with
 * continue and skips that throw.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.io2.FieldWriter;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class WidgetImageJsonAdapter extends JsonAdapter<WidgetImage> {
    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public WidgetImageJsonAdapter(Moshi moshi) {
        // Seven names, so selectName returns 0 to 6, or -1 for an unknown key; the default branch
        // in fromJson covers any other value.
        this.options = JsonReader.Options.of("WidgetKey", "Label", "Width", "Height", "Top", "Left", "Image");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "_widgetKey");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "_width");
    }

    @Override 
    public WidgetImage fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String image = null;
        Integer width = null;
        Integer height = null;
        Integer top = null;
        Integer left = null;
        String widgetKey = null;
        String label = null;
        
        while (reader.hasNext()) {
            // Declared fresh on each iteration and assigned only on the null paths of cases 0 to
            // 4, so the throw after the switch is reached only when one of them has been set.
            String jsonName;
            String propertyName;
            
            switch (reader.selectName(this.options)) {
                // Unknown key: the name and the whole value are skipped and the loop moves on.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // WidgetKey is stored before its null check. A null still throws below, so the
                    // stored null is never used.
                    widgetKey = this.stringAdapter.fromJson(reader);
                    if (widgetKey == null) {
                        propertyName = "_widgetKey";
                        jsonName = "WidgetKey";
                    } else {
                        continue;
                    }
                    break;
                case 1:
                    // Label, Width, Height and Top are read into a temporary and copied over only
                    // when non-null.
                    String readLabel = this.stringAdapter.fromJson(reader);

                    if (readLabel == null) {
                        propertyName = "_label";
                        jsonName = "Label";
                    } else {
                        label = readLabel;
                        continue;
                    }
                    break;
                case 2:
                    Integer readWidth = this.intAdapter.fromJson(reader);

                    if (readWidth == null) {
                        propertyName = "_width";
                        jsonName = "Width";
                    } else {
                        width = readWidth;
                        continue;
                    }
                    break;
                case 3:
                    Integer readHeight = this.intAdapter.fromJson(reader);
                    if (readHeight == null) {
                        propertyName = "_height";
                        jsonName = "Height";
                    } else {
                        height = readHeight;
                        continue;
                    }
                    break;
                case 4:
                    Integer readTop = this.intAdapter.fromJson(reader);
                    if (readTop == null) {
                        propertyName = "_top";
                        jsonName = "Top";
                    } else {
                        top = readTop;
                        continue;
                    }
                    break;
                case 5:
                    Integer readLeft = this.intAdapter.fromJson(reader);
                    if (readLeft == null) {
                        // Left and Image throw inline instead of using the shared throw below; the
                        // exception is the same either way.
                        throw Util.unexpectedNull("_left", "Left", reader);
                    }
                    left = readLeft;
                    continue;
                case 6:
                    image = this.stringAdapter.fromJson(reader);
                    if (image == null) {
                        throw Util.unexpectedNull("image", "Image", reader);
                    }
                    continue;
                default:
                    continue;
            }

            // Shared exit for a null WidgetKey, Label, Width, Height or Top. It names the field
            // chosen in that case.
            throw Util.unexpectedNull(propertyName, jsonName, reader);
        }

        // The object is closed before presence is checked, and the checks then run in declaration
        // order. For example, an object missing both Label and Image reports Label.
        reader.endObject();

        if (widgetKey == null) {
            throw Util.missingProperty("_widgetKey", "WidgetKey", reader);
        } else if (label == null) {
            throw Util.missingProperty("_label", "Label", reader);
        } else if (width == null) {
            throw Util.missingProperty("_width", "Width", reader);
        } else {
            int widthValue = width.intValue();

            if (height == null) {
                throw Util.missingProperty("_height", "Height", reader);
            } else {
                int heightValue = height.intValue();

                if (top == null) {
                    throw Util.missingProperty("_top", "Top", reader);
                } else {
                    int topValue = top.intValue();

                    if (left == null) {
                        throw Util.missingProperty("_left", "Left", reader);
                    } else {
                        int leftValue = left.intValue();

                        // All seven fields were found and non-null, so the instance is built.
                        if (image != null) {
                            return new WidgetImage(widgetKey, label, widthValue, heightValue, topValue, leftValue, image);
                        } else {
                            throw Util.missingProperty("image", "Image", reader);
                        }
                    }
                }
            }
        }
    }

    @Override 
    public void toJson(JsonWriter writer, WidgetImage widgetImage) throws IOException {
        // Null values must go through nullSafe() instead.
        Objects.requireNonNull(widgetImage, "value_ was null! Wrap in .nullSafe() to write nullable values.");

        writer.beginObject();
        writer.name("WidgetKey");
        this.stringAdapter.toJson(writer, widgetImage.widgetKey);
        writer.name("Label");
        this.stringAdapter.toJson(writer, widgetImage.label);
        writer.name("Width");
        // Only WidgetKey, Label and Width get their keys from writer.name here. Height, Top, Left
        // and Image are passed to FieldWriter.writeField along with the number before them, so
        // this call order fixes which key each value is written under.
        FieldWriter.writeField(widgetImage.width, this.intAdapter, writer, "Height");
        FieldWriter.writeField(widgetImage.height, this.intAdapter, writer, "Top");
        FieldWriter.writeField(widgetImage.top, this.intAdapter, writer, "Left");
        FieldWriter.writeField(widgetImage.left, this.intAdapter, writer, "Image");
        this.stringAdapter.toJson(writer, widgetImage.image);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(WidgetImage)";
    }
}
