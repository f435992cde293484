/*
 * Converts Presenter to and from a JSON object with five keys. The integer Presenter_ZNID and the
 * string Name are required and non-null, while JobTitle, Company and Image may be absent or null.
 * Reading records in a bit mask which of those last three appeared. When all three were present it
 * calls the five-argument constructor directly; otherwise it reflectively calls a constructor that
 * also takes the mask and a marker argument. That constructor is looked up once and cached in a
 * volatile field shared by later calls. Writing always emits all five keys.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterJsonAdapter extends JsonAdapter<Presenter> {
    /**
     * Stays null until the first read that lacks an optional key, and then holds the looked-up
     * constructor for every later call.
     */
    public volatile Constructor<Presenter> constructorRef;
    public final JsonAdapter<Integer> intAdapter;
    public final Options options;
    /**
     * Used only for Name; jobTitleAdapter is reused for JobTitle, Company and Image.
     */
    public final JsonAdapter<String> nameAdapter;
    public final JsonAdapter<String> jobTitleAdapter;

    public PresenterJsonAdapter(final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of(new String[] {"Presenter_ZNID", "Name", "JobTitle", "Company", "Image"});
        // Integer.TYPE requests the primitive int adapter, which returns a boxed Integer that is
        // checked for null after reading.
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "presenterZNID");
        this.nameAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        this.jobTitleAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "jobTitle");
    }

    @Override
    public Presenter fromJson(final JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Integer value = null;
        String value2 = null;
        String value3 = null;
        String value4 = null;
        String value5 = null;
        // Bits of optional properties that were present are cleared; -29 means all three were read.
        int n = -1;
        while (jsonReader.hasNext()) {
            final int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
            else {
                switch (selectName) {
                    case 0: {
                        // A repeated key overwrites the earlier value; an explicit JSON null
                        // throws at once.
                        value = this.intAdapter.fromJson(jsonReader);
                        if (value == null) {
                            throw Util.unexpectedNull("presenterZNID", "Presenter_ZNID", jsonReader);
                        }
                        break;
                    }
                    case 1: {
                        value2 = this.nameAdapter.fromJson(jsonReader);
                        if (value2 == null) {
                            throw Util.unexpectedNull("name", "Name", jsonReader);
                        }
                        break;
                    }
                    case 2: {
                        // The optional keys accept an explicit null without throwing, and reading
                        // them still clears the bit, so a JSON null passes null to the constructor
                        // rather than marking the property as absent.
                        value3 = this.jobTitleAdapter.fromJson(jsonReader);
                        // The mask 0xFFFFFFFB clears bit 2 (value 4), so -1 becomes -5; Company
                        // clears the bit with value 8 and Image the bit with value 16.
                        n &= 0xFFFFFFFB;
                        break;
                    }
                    case 3: {
                        value4 = this.jobTitleAdapter.fromJson(jsonReader);
                        n &= 0xFFFFFFF7;
                        break;
                    }
                    case 4: {
                        value5 = this.jobTitleAdapter.fromJson(jsonReader);
                        n &= 0xFFFFFFEF;
                        break;
                    }
                }
            }
        }
        jsonReader.endObject();
        // The mask equals -29 only when all three optional keys were read; in that case the plain
        // constructor is called and reflection is avoided.
        if (n == -29) {
            // Required properties are checked after the object closes, so a missing Presenter_ZNID
            // is reported before a missing Name.
            if (value == null) {
                throw Util.missingProperty("presenterZNID", "Presenter_ZNID", jsonReader);
            }
            final int intValue = value;
            if (value2 != null) {
                return new Presenter(intValue, value2, value3, value4, value5);
            }
            throw Util.missingProperty("name", "Name", jsonReader);
        }
        else {
            try {
                Constructor<Presenter> constructorRef;
                if ((constructorRef = this.constructorRef) == null) {
                    // The parameter list is the five properties followed by the int mask and the
                    // marker type, matching the seven-slot array built below.
                    constructorRef = Presenter.class.getDeclaredConstructor(Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    // Concurrent first calls may each look up the constructor; each writes an
                    // equivalent reference, and later calls reuse it.
                    this.constructorRef = constructorRef;
                    Intrinsics.checkNotNullExpressionValue((Object)constructorRef, "Presenter::class.java.ge\u2026his.constructorRef = it }");
                }
                // The seven slots hold the five values, the mask and the marker argument, in that
                // order.
                final Object[] array = new Object[7];
                if (value == null) {
                    throw Util.missingProperty("presenterZNID", "Presenter_ZNID", jsonReader);
                }
                array[0] = value;
                if (value2 == null) {
                    throw Util.missingProperty("name", "Name", jsonReader);
                }
                array[1] = value2;
                array[2] = value3;
                array[3] = value4;
                array[4] = value5;
                // For example, when only JobTitle was read the mask is -5, so the bits with values
                // 8 and 16 stay set for Company and Image, whose slots hold null.
                array[5] = n;
                // The marker slot is passed as null.
                array[6] = null;
                final Presenter instance = constructorRef.newInstance(array);
                Intrinsics.checkNotNullExpressionValue((Object)instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return instance;
            } catch (ReflectiveOperationException e) {
                // A ReflectiveOperationException, such as a missing constructor, propagates
                // unchanged as a checked exception even though fromJson does not declare it.
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final Presenter presenter) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(presenter, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("Presenter_ZNID");
        // presenterZNID is boxed to an Integer to match intAdapter.
        this.intAdapter.toJson(jsonWriter, presenter.presenterZNID);
        jsonWriter.name("Name");
        this.nameAdapter.toJson(jsonWriter, presenter.name);
        jsonWriter.name("JobTitle");
        this.jobTitleAdapter.toJson(jsonWriter, presenter.jobTitle);
        jsonWriter.name("Company");
        this.jobTitleAdapter.toJson(jsonWriter, presenter.company);
        jsonWriter.name("Image");
        this.jobTitleAdapter.toJson(jsonWriter, presenter.image);
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        final String s = (new StringBuilder(27)).append("GeneratedJsonAdapter(").append("Presenter").append(')').toString();
        Intrinsics.checkNotNullExpressionValue((Object)s, "StringBuilder(capacity).\u2026builderAction).toString()");
        return s;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked and performs no runtime check. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
