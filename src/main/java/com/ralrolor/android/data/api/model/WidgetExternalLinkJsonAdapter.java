/*
 * Reads and writes WidgetExternalLink as a JSON object with the keys WidgetKey, Label, Width,
 * Height, Top, Left, Image and ExternalLink_URL. Two delegates from the supplied Moshi do all the
 * value work: one string adapter for the four text fields and one primitive-int adapter for the
 * four layout numbers. fromJson gathers fields into nullable locals in any key order. It rejects
 * explicit nulls immediately and missing keys after the object closes, then calls the constructor.
 * toJson writes the keys back in a fixed order.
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

public final class WidgetExternalLinkJsonAdapter extends JsonAdapter<WidgetExternalLink> {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Each name's position in this list is the index selectName returns, and the switch cases 0 to
     * 7 rely on it.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public WidgetExternalLinkJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("WidgetKey", "Label", "Width", "Height", "Top", "Left", "Image", "ExternalLink_URL");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // Shared by WidgetKey, Label, Image and ExternalLink_URL.
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "_widgetKey");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "_width");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public WidgetExternalLink fromJson(JsonReader reader) throws IOException {
        // Fails if the next token does not start an object, so a JSON array or null at this
        // position is rejected.
        reader.beginObject();
        String widgetKey = null;
        Integer width = null;
        Integer height = null;
        Integer top = null;
        Integer left = null;
        String label = null;
        String image = null;
        String externalLinkURL = null;
        // Loops until the object's last name. A key seen twice keeps its later value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unrecognized key: both the name and the value are skipped, whatever the value's
                // shape, so extra fields are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    widgetKey = this.stringAdapter.fromJson(reader);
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
                    // The URL is read as a plain string; nothing here checks its format.
                    externalLinkURL = this.stringAdapter.fromJson(reader);
                    // A JSON null fails immediately, before any later key is read.
                    if (externalLinkURL == null) {
                        throw Util.unexpectedNull("externalLinkURL", "ExternalLink_URL", reader);
                    }
                    break;
            }
        }
        // Checks follow declaration order. For example, an object holding only WidgetKey and Label
        // fails with Width reported missing.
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
            } else if (externalLinkURL != null) {
                return new WidgetExternalLink(widgetKey, label, widthValue, heightValue, topValue, leftValue, image, externalLinkURL);
            } else {
                throw Util.missingProperty("externalLinkURL", "ExternalLink_URL", reader);
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, WidgetExternalLink widgetExternalLink) throws IOException {
        // A null value is refused; wrapping the adapter with nullSafe() is the way to write JSON
        // null.
        Objects.requireNonNull(widgetExternalLink, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("WidgetKey");
        this.stringAdapter.toJson(writer, widgetExternalLink.widgetKey);
        writer.name("Label");
        this.stringAdapter.toJson(writer, widgetExternalLink.label);
        // Width's key is written here. Height, Top, Left and Image are passed as the last argument
        // of FieldWriter.writeField after the number before them, so the call sequence decides
        // which key each value lands under.
        writer.name("Width");
        FieldWriter.writeField(widgetExternalLink.width, this.intAdapter, writer, "Height");
        FieldWriter.writeField(widgetExternalLink.height, this.intAdapter, writer, "Top");
        FieldWriter.writeField(widgetExternalLink.top, this.intAdapter, writer, "Left");
        FieldWriter.writeField(widgetExternalLink.left, this.intAdapter, writer, "Image");
        this.stringAdapter.toJson(writer, widgetExternalLink.image);
        // The URL key is written directly because no writeField call carries it.
        writer.name("ExternalLink_URL");
        this.stringAdapter.toJson(writer, widgetExternalLink.externalLinkURL);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(WidgetExternalLink)");
        String result = sb.toString();
        return result;
    }
}
