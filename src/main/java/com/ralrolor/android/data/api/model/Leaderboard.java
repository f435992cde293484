/*
 * Holds the two lists of a leaderboard response: the per-category points under MyPoints and the
 * overall ranking under Leaderboard. Its equals, hashCode and toString all work on the values of
 * both lists.
 */
package com.ralrolor.android.data.api.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class Leaderboard {
   @Json(
      name = "MyPoints"
   )
   public final List<LeaderboardMyPoints> myPoints;
   @Json(
      name = "Leaderboard"
   )
   public final List<LeaderboardOverallItem> overall;

   public Leaderboard(List<LeaderboardMyPoints> myPoints, List<LeaderboardOverallItem> overall) {
      this.myPoints = myPoints;
      this.overall = overall;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise the other object must be a Leaderboard
      // whose lists both match through Intrinsics.areEqual, which also treats two nulls as equal.
      if (this != other) {
         if (other instanceof Leaderboard) {
            Leaderboard leaderboard = (Leaderboard) other;
            if (!Intrinsics.areEqual(this.myPoints, leaderboard.myPoints)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.overall, leaderboard.overall)) {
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
      int myPointsHash = this.myPoints.hashCode();
      int overallHash = this.overall.hashCode();
      // The result is 31 times the myPoints hash plus the overall hash, with ordinary int
      // overflow.
      return myPointsHash * 31 + overallHash;
   }

   @Override
   public String toString() {
      return new StringBuilder("Leaderboard(myPoints=").append(this.myPoints).append(", overall=").append(this.overall)
              .append(')').toString();
   }
}
