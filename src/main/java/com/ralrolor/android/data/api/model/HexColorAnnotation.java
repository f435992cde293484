/*
 * Implements the HexColor annotation interface so that code can create an instance and pass it to
 * Moshi as a qualifier, as EventJsonAdapter does for the footer colours.
 */
package com.ralrolor.android.data.api.model;

import com.ralrolor.android.data.json.adapter.HexColor;

public final class HexColorAnnotation implements HexColor {
   @Override
   public final Class annotationType() {
      return HexColor.class;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isHexColor;
      // Any HexColor instance counts as equal, and hashCode returns the constant 0 to stay
      // consistent with that.
      if (other instanceof HexColor) {
         isHexColor = true;
      } else {
         isHexColor = false;
      }

      return isHexColor;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "@com.ralrolor.android.data.json.adapter.HexColor()";
   }
}
