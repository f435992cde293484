/*
 * Reads and writes a Leaderboard as a JSON object with two array keys, MyPoints and Leaderboard.
 * Each array goes through a List adapter that the constructor builds from a parameterized List
 * type. fromJson collects both lists in whatever key order they arrive and skips unknown keys. It
 * rejects a null or missing list before constructing, and toJson writes both keys back in a fixed
 * order.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

public final class LeaderboardJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options;
   public final JsonAdapter<List<LeaderboardMyPoints>> listOfMyPointsAdapter;
   public final JsonAdapter<List<LeaderboardOverallItem>> listOfOverallItemAdapter;

   public LeaderboardJsonAdapter(Moshi moshi) {
      super();
      this.options = JsonReader.Options.of("MyPoints", "Leaderboard");
      // Types.newParameterizedType gives Moshi the element type, so the resulting adapter reads
      // and writes each item as a LeaderboardMyPoints.
      ParameterizedType myPointsType = Types.newParameterizedType(List.class, LeaderboardMyPoints.class);
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.listOfMyPointsAdapter = moshi.adapter(myPointsType, noAnnotations, "myPoints");
      this.listOfOverallItemAdapter = moshi.adapter(Types.newParameterizedType(List.class, LeaderboardOverallItem.class), noAnnotations, "overall");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<LeaderboardMyPoints> myPoints = null;
      List<LeaderboardOverallItem> overall = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // Indices follow the options order: 0 is MyPoints, 1 is Leaderboard, and -1 is an unknown
         // key whose name and value are both skipped.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  overall = this.listOfOverallItemAdapter.fromJson(reader);
                  if (overall == null) {
                     throw Util.unexpectedNull("overall", "Leaderboard", reader);
                  }
               }
            } else {
               myPoints = this.listOfMyPointsAdapter.fromJson(reader);
               if (myPoints == null) {
                  throw Util.unexpectedNull("myPoints", "MyPoints", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Checked in this order, so when both keys are absent the error names myPoints.
      if (myPoints == null) {
         throw Util.missingProperty("myPoints", "MyPoints", reader);
      } else if (overall == null) {
         throw Util.missingProperty("overall", "Leaderboard", reader);
      } else {
         return new Leaderboard(myPoints, overall);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(Leaderboard)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      Leaderboard leaderboard = (Leaderboard) value;
      // The unchecked cast lets null through; this check rejects it before any output is written.
      Objects.requireNonNull(leaderboard, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("MyPoints");
      this.listOfMyPointsAdapter.toJson(writer, leaderboard.myPoints);
      writer.name("Leaderboard");
      this.listOfOverallItemAdapter.toJson(writer, leaderboard.overall);
      writer.endObject();
   }
}
