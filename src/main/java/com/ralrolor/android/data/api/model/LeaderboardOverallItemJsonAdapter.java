/*
 * Converts a JSON object with the keys Attendee_ZNID, Name, JobTitle, Company, Image and Points
 * into a LeaderboardOverallItem, and back. fromJson reads each key into a local and clears a bit
 * in an int mask whenever one of the three nullable text keys appears. When all three appeared it
 * builds the item with the plain constructor; otherwise it uses a cached synthetic constructor
 * that is handed the mask. Both paths check that the required keys were present, and toJson writes
 * the keys in a fixed order, passing the Name key through FieldWriter.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import app.io2.FieldWriter;

import kotlin.collections.EmptySet;

public final class LeaderboardOverallItemJsonAdapter extends JsonAdapter {
   /**
    * Filled on the first reflective build; volatile so other threads see it, and a race only
    * repeats an equivalent lookup.
    */
   public volatile Constructor<LeaderboardOverallItem> constructorRef;
   public final JsonReader.Options options;
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<String> stringNullableAdapter;

   public LeaderboardOverallItemJsonAdapter(Moshi moshi) {
      super();
      // The switch cases 0 to 5 match this order; JobTitle, Company and Image sit at indices 2 to
      // 4, which are also their constructor parameter positions and mask bits.
      this.options = JsonReader.Options.of("Attendee_ZNID", "Name", "JobTitle", "Company", "Image", "Points");
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "attendeeZnid");
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "name");
      // This is the same String type as stringAdapter; the difference is that fromJson never
      // null-checks values read through this one.
      this.stringNullableAdapter = moshi.adapter(String.class, noAnnotations, "jobTitle");
   }

   // Rethrows checked reflection exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The erased cast lets checked exceptions from the reader or from reflection propagate
      // unchanged.
      throw (T) thrown;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Bits cleared in mask mark optional properties that were read; the synthetic constructor applies defaults for the rest.
         int mask = -1;
         // The integers are boxed so that null means the key never appeared.
         Integer attendeeZnid = null;
         Integer points = null;
         String name = null;
         String jobTitle = null;
         String company = null;
         String image = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               attendeeZnid = this.intAdapter.fromJson(reader);
               if (attendeeZnid == null) {
                  throw Util.unexpectedNull("attendeeZnid", "Attendee_ZNID", reader);
               }
               break;
            case 1:
               name = this.stringAdapter.fromJson(reader);
               if (name == null) {
                  throw Util.unexpectedNull("name", "Name", reader);
               }
               break;
            case 2:
               jobTitle = this.stringNullableAdapter.fromJson(reader);
               // -5 is ~(1 << 2), clearing bit 2 for JobTitle; Company clears bit 3 (-9) and Image
               // clears bit 4 (-17). A JSON null still clears the bit, so the item gets null
               // rather than the default.
               mask &= -5;
               break;
            case 3:
               company = this.stringNullableAdapter.fromJson(reader);
               mask &= -9;
               break;
            case 4:
               image = this.stringNullableAdapter.fromJson(reader);
               mask &= -17;
               break;
            case 5:
               points = this.intAdapter.fromJson(reader);
               if (points == null) {
                  throw Util.unexpectedNull("points", "Points", reader);
               }
               break;
            default:
               break;
            }
         }

         reader.endObject();
         LeaderboardOverallItem item;
         // -29 is ~28, with bits 2, 3 and 4 all cleared. Example: if JobTitle and Company are
         // present but Image is absent, the mask is ~12, which is -13, so the reflective branch
         // runs and the constructor supplies the default for the image.
         if (mask == -29) {
            if (attendeeZnid == null) {
               throw Util.missingProperty("attendeeZnid", "Attendee_ZNID", reader);
            }

            // Unboxed to int for the primitive parameter once the key is known to be present.
            int attendeeZnidValue = attendeeZnid;
            if (name == null) {
               throw Util.missingProperty("name", "Name", reader);
            }

            if (points == null) {
               throw Util.missingProperty("points", "Points", reader);
            }

            int pointsValue = points;
            item = new LeaderboardOverallItem(attendeeZnidValue, name, jobTitle, company, image, pointsValue);
         } else {
            Constructor<LeaderboardOverallItem> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The six declared parameter types, then the int mask and Moshi's marker class;
               // this array must match the synthetic constructor exactly or the lookup throws
               // NoSuchMethodException.
               Class<?>[] parameterTypes = new Class<?>[]{Integer.TYPE, String.class, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
               localConstructor = LeaderboardOverallItem.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = localConstructor;
            }

            // Slots 0 to 5 hold the properties, slot 6 holds the mask and slot 7 holds null for
            // the marker parameter.
            Object[] args = new Object[8];
            if (attendeeZnid == null) {
               throw Util.missingProperty("attendeeZnid", "Attendee_ZNID", reader);
            }

            args[0] = attendeeZnid;
            if (name == null) {
               throw Util.missingProperty("name", "Name", reader);
            }

            args[1] = name;
            args[2] = jobTitle;
            args[3] = company;
            args[4] = image;
            if (points == null) {
               throw Util.missingProperty("points", "Points", reader);
            }

            args[5] = points;
            args[6] = mask;
            args[7] = null;
            item = localConstructor.newInstance(args);
         }

         return item;
      } catch (Throwable thrown) {
         // Every failure, whether I/O, a missing property or reflection, leaves this method
         // unwrapped through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(LeaderboardOverallItem)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      LeaderboardOverallItem item = (LeaderboardOverallItem) value;
      // The cast lets null through; this check rejects it before anything is written.
      Objects.requireNonNull(item, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("Attendee_ZNID");
      JsonAdapter<Integer> znidAdapter = this.intAdapter;
      // The Name key is handed to FieldWriter.writeField along with the ZNID value instead of
      // going through a writer.name call here, and the next line writes the Name value.
      FieldWriter.writeField(item.attendeeZnid, znidAdapter, writer, "Name");
      this.stringAdapter.toJson(writer, item.name);
      writer.name("JobTitle");
      this.stringNullableAdapter.toJson(writer, item.jobTitle);
      writer.name("Company");
      this.stringNullableAdapter.toJson(writer, item.company);
      writer.name("Image");
      this.stringNullableAdapter.toJson(writer, item.image);
      writer.name("Points");
      this.intAdapter.toJson(writer, item.points);
      writer.endObject();
   }
}
