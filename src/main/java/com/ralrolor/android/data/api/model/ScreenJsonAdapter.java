package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.k0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

/**
 * Reads and writes Screen under the JSON names ScreenKey, Image, Layout, PusherChannel and
 * WidgetMap. ScreenKey, PusherChannel and WidgetMap are required and non-null; Image and Layout
 * may be absent.
 */
public final class ScreenJsonAdapter extends s_2<Screen> {
    public final s_2<String> imageAdapter;
    public final s_2<ScreenLayout> layoutAdapter;
    public final x_2.a_2 options;
    public final s_2<String> screenKeyAdapter;
    public final s_2<Map<String, Widget>> widgetMapAdapter;
    public volatile Constructor<Screen> constructorRef;

    public ScreenJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        // The index used in b() is the position in this array, so the branch numbers there depend
        // on this order.
        this.options = x_2.a_2.a(new String[]{"ScreenKey", "Image", "Layout", "PusherChannel", "WidgetMap"});
        v_2 emptySet = v_2.f;
        // PusherChannel reuses this String adapter, since both properties hold plain strings.
        this.screenKeyAdapter = moshi.d(String.class, emptySet, "screenKey");
        this.imageAdapter = moshi.d(String.class, emptySet, "image");
        this.layoutAdapter = moshi.d(ScreenLayout.class, emptySet, "layout");
        this.widgetMapAdapter = moshi.d(k0_2.e(Map.class, String.class, Widget.class), emptySet, "widgetMap");
    }

    @Override
    public Screen b(x_2 reader) throws IOException {
        // The whole read sits in the try so checked exceptions from the reflective constructor
        // lookup and call leave unwrapped through rethrow.
        try {
            hc.a_2.j(reader, "reader");
            reader.b();
            // Tracks which properties with default values were read; -7 means both were present.
            int mask = -1;
            String screenKey = null;
            String image = null;
            ScreenLayout screenLayout = null;
            String pusherChannel = null;
            Map<String, Widget> widgetMap = null;
            while (reader.m()) {
                int index = reader.f0(this.options);
                if (index == -1) {
                    reader.p0();
                    reader.s0();
                } else if (index == 0) {
                    screenKey = this.screenKeyAdapter.b(reader);
                    // A JSON null for a required property fails at once, before the object ends. A
                    // repeated key overwrites the earlier value.
                    if (screenKey == null) {
                        throw lb.b_2.p("screenKey", "ScreenKey", reader);
                    }
                } else if (index == 1) {
                    image = this.imageAdapter.b(reader);
                    // Clears bit 2. An explicit JSON null still clears it, so the null is passed
                    // on instead of leaving Image unread.
                    mask &= -3;
                } else if (index == 2) {
                    screenLayout = this.layoutAdapter.b(reader);
                    // Clears bit 4 for Layout in the same way.
                    mask &= -5;
                } else if (index == 3) {
                    pusherChannel = this.screenKeyAdapter.b(reader);
                    if (pusherChannel == null) {
                        throw lb.b_2.p("pusherChannel", "PusherChannel", reader);
                    }
                } else if (index == 4 && (widgetMap = this.widgetMapAdapter.b(reader)) == null) {
                    throw lb.b_2.p("widgetMap", "WidgetMap", reader);
                }
            }
            reader.g();
            // Both Image and Layout were read, so the five-argument constructor is enough.
            if (mask == -7) {
                if (screenKey == null) {
                    throw lb.b_2.i("screenKey", "ScreenKey", reader);
                } else if (pusherChannel == null) {
                    throw lb.b_2.i("pusherChannel", "PusherChannel", reader);
                } else if (widgetMap != null) {
                    return new Screen(screenKey, image, screenLayout, pusherChannel, widgetMap);
                } else {
                    throw lb.b_2.i("widgetMap", "WidgetMap", reader);
                }
            } else {
                // Only reached when Image or Layout was absent. The lookup is cached in a volatile
                // field; two racing threads may both look it up and store equivalent constructors.
                Constructor<Screen> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = Screen.class.getDeclaredConstructor(new Class[]{String.class, String.class, ScreenLayout.class, String.class, Map.class, Integer.TYPE, lb.b_2.c});
                    this.constructorRef = constructor;
                    hc.a_2.i(constructor, "Screen::class.java.getDe…his.constructorRef = it }");
                }
                // Required properties are checked in the same order as the branch above, so the
                // same input reports the same error.
                Object[] args = new Object[7];
                if (screenKey != null) {
                    args[0] = screenKey;
                    args[1] = image;
                    args[2] = screenLayout;
                    if (pusherChannel != null) {
                        args[3] = pusherChannel;
                        if (widgetMap != null) {
                            args[4] = widgetMap;
                        } else {
                            throw lb.b_2.i("widgetMap", "WidgetMap", reader);
                        }
                    } else {
                        throw lb.b_2.i("pusherChannel", "PusherChannel", reader);
                    }
                } else {
                    throw lb.b_2.i("screenKey", "ScreenKey", reader);
                }
                // The mask goes to the constructor as read. For example, reading only Image gives
                // -1 & -3 = -3, which leaves bit 4 (Layout) set.
                args[5] = Integer.valueOf(mask);
                // The last constructor parameter always receives null.
                args[6] = null;
                Screen newInstance = constructor.newInstance(args);
                hc.a_2.i(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                return (Screen) newInstance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void f(b0_2 writer, Screen screen) throws IOException {
        hc.a_2.j(writer, "writer");
        // A null Screen is rejected here instead of being written.
        Objects.requireNonNull(screen, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        // All five keys are always written, in the same order as the options array.
        writer.p("ScreenKey");
        this.screenKeyAdapter.f(writer, screen.screenKey);
        writer.p("Image");
        this.imageAdapter.f(writer, screen.image);
        writer.p("Layout");
        this.layoutAdapter.f(writer, screen.layout);
        writer.p("PusherChannel");
        this.screenKeyAdapter.f(writer, screen.pusherChannel);
        writer.p("WidgetMap");
        this.widgetMapAdapter.f(writer, screen.widgetMap);
        writer.i();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(31);
        builder.append("GeneratedJsonAdapter(Screen)");
        String result = builder.toString();
        hc.a_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Propagates checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
