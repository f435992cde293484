/*
 * Converts a JSON object with the keys Category and Points into a LeaderboardMyPoints, and back.
 * fromJson stores each value in a nullable local as it meets the key, in any order, and builds the
 * object only when both were seen with non-null values. toJson writes the two keys in a fixed
 * order.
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

public final class LeaderboardMyPointsJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Integer> intAdapter;

   public LeaderboardMyPointsJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("Category", "Points");
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "category");
      // This is the primitive int adapter, but fromJson keeps its result in a boxed Integer so
      // that an absent key stays null.
      this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "points");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String category = null;
      Integer points = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  points = this.intAdapter.fromJson(reader);
                  // A present key holding JSON null fails at once, while an absent key is reported
                  // only after the whole object has been read.
                  if (points == null) {
                     throw Util.unexpectedNull("points", "Points", reader);
                  }
               }
            } else {
               category = this.stringAdapter.fromJson(reader);
               if (category == null) {
                  throw Util.unexpectedNull("category", "Category", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Category is checked before points, so when both are missing the error names category;
      // points is unboxed when passed to the constructor.
      if (category == null) {
         throw Util.missingProperty("category", "Category", reader);
      } else if (points == null) {
         throw Util.missingProperty("points", "Points", reader);
      } else {
         return new LeaderboardMyPoints(category, points);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(LeaderboardMyPoints)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      LeaderboardMyPoints myPoints = (LeaderboardMyPoints) value;
      // The cast lets null through, so this check is what rejects a null value before the object
      // is opened.
      Objects.requireNonNull(myPoints, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("Category");
      this.stringAdapter.toJson(writer, myPoints.category);
      writer.name("Points");
      this.intAdapter.toJson(writer, myPoints.points);
      writer.endObject();
   }
}
