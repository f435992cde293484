/*
 * Converts between JSON objects and Screen values with Moshi. It reads the keys ScreenKey, Image,
 * Layout, PusherChannel and WidgetMap through delegate adapters built once in the constructor.
 * ScreenKey, PusherChannel and WidgetMap must be present and non-null; Image and Layout may be
 * absent, and a bit mask records which of those two were seen. When both were seen, the public
 * constructor is called directly; otherwise a reflectively found constructor that takes the mask
 * supplies their defaults. Writing always emits all five keys in a fixed order.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class ScreenJsonAdapter extends JsonAdapter<Screen> {
    public final JsonAdapter<String> imageAdapter;
    public final JsonAdapter<ScreenLayout> layoutAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<String> screenKeyAdapter;
    public final JsonAdapter<Map<String, Widget>> widgetMapAdapter;
    /**
     * Caches the lookup of the default-argument constructor. It is volatile so a value set by one
     * thread is visible to others, and a race at worst repeats the lookup.
     */
    public volatile Constructor<Screen> constructorRef;

    public ScreenJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Option indexes follow this key order, and fromJson's branches depend on it: 0 ScreenKey,
        // 1 Image, 2 Layout, 3 PusherChannel, 4 WidgetMap.
        this.options = JsonReader.Options.of("ScreenKey", "Image", "Layout", "PusherChannel", "WidgetMap");
        EmptySet emptySet = EmptySet.INSTANCE;
        // ScreenKey and PusherChannel are both plain strings, so this one delegate serves both
        // keys in reading and in writing.
        this.screenKeyAdapter = moshi.adapter(String.class, emptySet, "screenKey");
        this.imageAdapter = moshi.adapter(String.class, emptySet, "image");
        this.layoutAdapter = moshi.adapter(ScreenLayout.class, emptySet, "layout");
        this.widgetMapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Widget.class), emptySet, "widgetMap");
    }

    @Override
    public Screen fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Tracks which properties with default values were read; -7 means both were present.
            int mask = -1;
            String screenKey = null;
            String image = null;
            ScreenLayout screenLayout = null;
            String pusherChannel = null;
            Map<String, Widget> widgetMap = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are skipped together with their values, so extra fields do not fail
                // the parse.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    screenKey = this.screenKeyAdapter.fromJson(reader);
                    if (screenKey == null) {
                        throw Util.unexpectedNull("screenKey", "ScreenKey", reader);
                    }
                } else if (index == 1) {
                    image = this.imageAdapter.fromJson(reader);
                    // Clears bit 1 (value 2) to mark image as supplied. An explicit JSON null
                    // still clears it, so null is passed instead of the default.
                    mask &= -3;
                } else if (index == 2) {
                    screenLayout = this.layoutAdapter.fromJson(reader);
                    // Clears bit 2 (value 4) for layout. With both keys seen the mask becomes -1 &
                    // ~2 & ~4 = -7.
                    mask &= -5;
                } else if (index == 3) {
                    pusherChannel = this.screenKeyAdapter.fromJson(reader);
                    if (pusherChannel == null) {
                        throw Util.unexpectedNull("pusherChannel", "PusherChannel", reader);
                    }
                } else if (index == 4 && (widgetMap = this.widgetMapAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("widgetMap", "WidgetMap", reader);
                }
            }
            reader.endObject();
            if (mask == -7) {
                if (screenKey == null) {
                    throw Util.missingProperty("screenKey", "ScreenKey", reader);
                } else if (pusherChannel == null) {
                    throw Util.missingProperty("pusherChannel", "PusherChannel", reader);
                } else if (widgetMap != null) {
                    // Every parameter has a value here, so the plain constructor is used without
                    // reflection.
                    return new Screen(screenKey, image, screenLayout, pusherChannel, widgetMap);
                } else {
                    throw Util.missingProperty("widgetMap", "WidgetMap", reader);
                }
            } else {
                // Reached when Image or Layout was absent. For example, with only Image present
                // the mask is -3, bit 2 is still set, and the constructor substitutes the Kotlin
                // default for layout.
                Constructor<Screen> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter list is the five properties, then the int mask, then the
                    // marker type; together these identify the synthetic default-argument
                    // constructor. A mismatch with Screen's declared constructors throws
                    // NoSuchMethodException, which the catch rethrows.
                    constructor = Screen.class.getDeclaredConstructor(new Class[]{String.class, String.class, ScreenLayout.class, String.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "Screen::class.java.getDe…his.constructorRef = it }");
                }
                Object[] args = new Object[7];
                // Required keys are checked in the same order as on the direct path, so the first
                // one missing among ScreenKey, PusherChannel and WidgetMap is reported.
                if (screenKey != null) {
                    args[0] = screenKey;
                    args[1] = image;
                    args[2] = screenLayout;
                    if (pusherChannel != null) {
                        args[3] = pusherChannel;
                        if (widgetMap != null) {
                            args[4] = widgetMap;
                        } else {
                            throw Util.missingProperty("widgetMap", "WidgetMap", reader);
                        }
                    } else {
                        throw Util.missingProperty("pusherChannel", "PusherChannel", reader);
                    }
                } else {
                    throw Util.missingProperty("screenKey", "ScreenKey", reader);
                }
                // The mask is boxed for the int parameter, and the trailing marker argument is
                // always null.
                args[5] = Integer.valueOf(mask);
                args[6] = null;
                Screen newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (Screen) newInstance;
            }
        } catch (Throwable thrown) {
            // Any failure, including reflection exceptions and Moshi's JsonDataException from the
            // checks above, leaves unchanged through rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Screen screen) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(screen, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is written in the same order as the options, even when image or layout is
        // null.
        writer.name("ScreenKey");
        this.screenKeyAdapter.toJson(writer, screen.screenKey);
        writer.name("Image");
        this.imageAdapter.toJson(writer, screen.image);
        writer.name("Layout");
        this.layoutAdapter.toJson(writer, screen.layout);
        writer.name("PusherChannel");
        this.screenKeyAdapter.toJson(writer, screen.pusherChannel);
        writer.name("WidgetMap");
        this.widgetMapAdapter.toJson(writer, screen.widgetMap);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(31);
        builder.append("GeneratedJsonAdapter(Screen)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Propagates checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // throwable is thrown. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
