/*
 * Holds one category and its point total from the MyPoints array. Its equals, hashCode and
 * toString are all based on both fields.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import text.FormatUtils;

@JsonClass(
   generateAdapter = true
)
public final class LeaderboardMyPoints {
   @Json(
      name = "Category"
   )
   public final String category;
   @Json(
      name = "Points"
   )
   public final int points;

   public LeaderboardMyPoints(String category, int points) {
      this.category = category;
      this.points = points;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LeaderboardMyPoints) {
            LeaderboardMyPoints myPoints = (LeaderboardMyPoints) other;
            if (!Intrinsics.areEqual(this.category, myPoints.category)) {
               return false;
            }

            // Points compare as plain ints; category was already compared through
            // Intrinsics.areEqual, which treats two nulls as equal.
            if (this.points != myPoints.points) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int categoryHash = this.category.hashCode();
      int pointsValue = this.points;
      // Example: a category with hash h and 5 points gives 31 * h + 5, with ordinary int overflow.
      return categoryHash * 31 + pointsValue;
   }

   @Override
   public String toString() {
      return FormatUtils.appendAndBuild(new StringBuilder("LeaderboardMyPoints(category=").append(this.category).append(", points="),
              this.points, ')');
   }
}
