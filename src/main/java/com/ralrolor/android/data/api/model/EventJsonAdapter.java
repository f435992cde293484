/*
 * Converts between Event instances and JSON objects with keys such as Name, StartTS and
 * Footer_BackgroundColor, using per-type adapters that the constructor fetches once from Moshi.
 * fromJson walks the object key by key and keeps each value in a local. It also records in an int
 * mask which defaultable keys appeared. When every such key was present it builds the Event with
 * the plain constructor; otherwise it uses a synthetic constructor, looked up by reflection,
 * cached in constructorRef and handed the mask. It then writes the two drawer flags onto the
 * finished Event, and toJson writes every property back under its JSON key in a fixed order.
 */
package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.collections.EmptySet;

public final class EventJsonAdapter extends JsonAdapter {
   /**
    * Filled on the first reflective build and reused afterwards; volatile so a lookup done on one
    * thread is seen by others, and two threads racing only repeat an equivalent lookup.
    */
   public volatile Constructor<Event> constructorRef;
   public final JsonReader.Options options;
   public final JsonAdapter<String> nullableStringAdapter;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<TimeZone> timeZoneAdapter;
   public final JsonAdapter<Date> dateAdapter;
   public final JsonAdapter<Boolean> booleanAdapter;
   public final JsonAdapter<Integer> nullableIntegerAdapter;

   public EventJsonAdapter(Moshi moshi) {
      super();
      // The order of these keys fixes the indices selectName returns, and the switch cases 0 to 21
      // in fromJson depend on it; inserting or reordering a key shifts every later case.
      this.options = JsonReader.Options.of("Terms", "Name", "TimeZone", "StartTS", "EndTS", "SponsorLabel", "RequirePassword", "PusherAppKey", "PusherCluster", "PusherChannel", "PusherBeams_InstanceID", "PusherBeams_EventInterest", "BackgroundImage", "Activate_BackgroundImage", "Login_BackgroundImage", "Home_ScreenKey", "Leaderboard_HTML", "Footer_BackgroundColor", "Footer_ActiveIconColor", "Footer_InactiveIconColor", "ProfilePage_Active", "Leaderboard_Active");
      EmptySet noAnnotations = EmptySet.INSTANCE;
      // Both String adapters come from the same lookup; which keys may be null is decided by the
      // null checks in fromJson, and the last argument names the property in Moshi's error
      // messages.
      this.nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "terms");
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "name");
      this.timeZoneAdapter = moshi.adapter(TimeZone.class, noAnnotations, "timeZone");
      this.dateAdapter = moshi.adapter(Date.class, noAnnotations, "startTS");
      // Boolean.TYPE requests the primitive boolean adapter, which RequirePassword and both drawer
      // flags share.
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "requirePassword");
      // The HexColor qualifier makes Moshi look up an Integer adapter annotated for hex colours
      // instead of the plain number adapter; all three footer colour keys go through it.
      this.nullableIntegerAdapter = moshi.adapter(Integer.class, SetsKt.setOf(new HexColorAnnotation()), "bottomNavigationBackgroundColor");
   }

   // Rethrows checked reflection exceptions without wrapping them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at run time, so the original Throwable propagates unchanged, for
      // example an IOException from the reader or an InvocationTargetException from newInstance;
      // the RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         // Bits cleared in mask mark optional properties that were read; the synthetic constructor applies defaults for the rest.
         int mask = -1;
         // Every local starts as null so that an absent key can be told apart from a parsed value;
         // requirePassword is a boxed Boolean for the same reason.
         Boolean requirePassword = null;
         String terms = null;
         String name = null;
         TimeZone timeZone = null;
         Date startTS = null;
         Date endTS = null;
         String sponsorLabel = null;
         String pusherAppKey = null;
         String pusherCluster = null;
         String pusherChannel = null;
         String beamsInstanceId = null;
         String beamsEventInterest = null;
         String backgroundImage = null;
         String activateBackgroundImage = null;
         String loginBackgroundImage = null;
         String homeScreenKey = null;
         String leaderboardAboutHtml = null;
         Integer bottomNavigationBackgroundColor = null;
         Integer bottomNavigationActiveColor = null;
         Integer bottomNavigationInactiveColor = null;
         Boolean isProfilePageActive = null;
         Boolean isLeaderBoardActive = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // selectName returned -1 without consuming an unmatched name, so both the name and its
            // value must be skipped here.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               terms = this.nullableStringAdapter.fromJson(reader);
               break;
            case 1:
               name = this.stringAdapter.fromJson(reader);
               // A key that is present but holds JSON null fails at once; a key that never appears
               // is caught after the loop by missingProperty.
               if (name == null) {
                  throw Util.unexpectedNull("name", "Name", reader);
               }
               break;
            case 2:
               timeZone = this.timeZoneAdapter.fromJson(reader);
               if (timeZone == null) {
                  throw Util.unexpectedNull("timeZone", "TimeZone", reader);
               }
               break;
            case 3:
               startTS = this.dateAdapter.fromJson(reader);
               if (startTS == null) {
                  throw Util.unexpectedNull("startTS", "StartTS", reader);
               }
               break;
            case 4:
               endTS = this.dateAdapter.fromJson(reader);
               if (endTS == null) {
                  throw Util.unexpectedNull("endTS", "EndTS", reader);
               }
               break;
            case 5:
               sponsorLabel = this.stringAdapter.fromJson(reader);
               if (sponsorLabel == null) {
                  throw Util.unexpectedNull("sponsorLabel", "SponsorLabel", reader);
               }
               break;
            case 6:
               requirePassword = this.booleanAdapter.fromJson(reader);
               if (requirePassword == null) {
                  throw Util.unexpectedNull("requirePassword", "RequirePassword", reader);
               }
               break;
            case 7:
               pusherAppKey = this.nullableStringAdapter.fromJson(reader);
               // -129 is ~(1 << 7), clearing bit 7, the index of the PusherAppKey parameter; each
               // case below clears the bit of its own parameter index, so even an explicit JSON
               // null counts as provided and suppresses the default.
               mask &= -129;
               break;
            case 8:
               pusherCluster = this.nullableStringAdapter.fromJson(reader);
               mask &= -257;
               break;
            case 9:
               pusherChannel = this.nullableStringAdapter.fromJson(reader);
               mask &= -513;
               break;
            case 10:
               beamsInstanceId = this.nullableStringAdapter.fromJson(reader);
               mask &= -1025;
               break;
            case 11:
               beamsEventInterest = this.nullableStringAdapter.fromJson(reader);
               mask &= -2049;
               break;
            case 12:
               // BackgroundImage clears no bit, so bit 12 stays set on every run, and the
               // fast-path value checked after the loop keeps bit 12 set to match.
               backgroundImage = this.nullableStringAdapter.fromJson(reader);
               break;
            case 13:
               activateBackgroundImage = this.nullableStringAdapter.fromJson(reader);
               mask &= -8193;
               break;
            case 14:
               loginBackgroundImage = this.nullableStringAdapter.fromJson(reader);
               mask &= -16385;
               break;
            case 15:
               homeScreenKey = this.nullableStringAdapter.fromJson(reader);
               mask &= -32769;
               break;
            case 16:
               leaderboardAboutHtml = this.nullableStringAdapter.fromJson(reader);
               mask &= -65537;
               break;
            case 17:
               bottomNavigationBackgroundColor = this.nullableIntegerAdapter.fromJson(reader);
               mask &= -131073;
               break;
            case 18:
               bottomNavigationActiveColor = this.nullableIntegerAdapter.fromJson(reader);
               mask &= -262145;
               break;
            case 19:
               bottomNavigationInactiveColor = this.nullableIntegerAdapter.fromJson(reader);
               mask &= -524289;
               break;
            // The drawer flags are set on the built event, so the constructor and mask stay as
            // they are.
            case 20:
               isProfilePageActive = this.booleanAdapter.fromJson(reader);
               break;
            case 21:
               isLeaderBoardActive = this.booleanAdapter.fromJson(reader);
               break;
            default:
               break;
            }
         }

         reader.endObject();

         Event event;
         // -1044353 is ~0xFEF80, which has bits 7 to 11 and 13 to 19 cleared, so this branch runs
         // only when all twelve defaultable keys appeared. Example: with every other defaultable
         // key present but PusherAppKey absent, bit 7 stays set, the mask is -1044225 and the
         // reflective branch runs instead.
         if (mask == -1044353) {
            // The mask tracks only defaultable keys, so required keys are still checked here;
            // checks run in parameter order, so the first absent one is the one reported.
            if (name == null) {
               throw Util.missingProperty("name", "Name", reader);
            }

            if (timeZone == null) {
               throw Util.missingProperty("timeZone", "TimeZone", reader);
            }

            if (startTS == null) {
               throw Util.missingProperty("startTS", "StartTS", reader);
            }

            if (endTS == null) {
               throw Util.missingProperty("endTS", "EndTS", reader);
            }

            if (sponsorLabel == null) {
               throw Util.missingProperty("sponsorLabel", "SponsorLabel", reader);
            }

            if (requirePassword == null) {
               throw Util.missingProperty("requirePassword", "RequirePassword", reader);
            }

            // requirePassword is unboxed into the primitive boolean parameter.
            event = new Event(terms, name, timeZone, startTS, endTS, sponsorLabel, requirePassword.booleanValue(), pusherAppKey, pusherCluster, pusherChannel, beamsInstanceId, beamsEventInterest, backgroundImage, activateBackgroundImage, loginBackgroundImage, homeScreenKey, leaderboardAboutHtml, bottomNavigationBackgroundColor, bottomNavigationActiveColor, bottomNavigationInactiveColor);
         } else {
            // The volatile field is read once into a local so that the null check and the later
            // call use the same reference.
            Constructor<Event> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               // The twenty declared parameter types, followed by an int mask and Moshi's marker
               // class; if this list does not match the constructor exactly, the lookup throws
               // NoSuchMethodException, which the catch rethrows.
               localConstructor = Event.class.getDeclaredConstructor(String.class, String.class, TimeZone.class, Date.class, Date.class, String.class, Boolean.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
            }

            // Twenty-two slots: indices 0 to 19 hold the property values in parameter order, 20
            // holds the mask and 21 holds null for the marker parameter.
            Object[] args = new Object[22];
            args[0] = terms;
            if (name == null) {
               throw Util.missingProperty("name", "Name", reader);
            }

            args[1] = name;
            if (timeZone == null) {
               throw Util.missingProperty("timeZone", "TimeZone", reader);
            }

            args[2] = timeZone;
            if (startTS == null) {
               throw Util.missingProperty("startTS", "StartTS", reader);
            }

            args[3] = startTS;
            if (endTS == null) {
               throw Util.missingProperty("endTS", "EndTS", reader);
            }

            args[4] = endTS;
            if (sponsorLabel == null) {
               throw Util.missingProperty("sponsorLabel", "SponsorLabel", reader);
            }

            args[5] = sponsorLabel;
            if (requirePassword == null) {
               throw Util.missingProperty("requirePassword", "RequirePassword", reader);
            }

            // The boxed Boolean goes in as-is; reflective invocation unboxes it for the primitive
            // boolean parameter.
            args[6] = requirePassword;
            args[7] = pusherAppKey;
            args[8] = pusherCluster;
            args[9] = pusherChannel;
            args[10] = beamsInstanceId;
            args[11] = beamsEventInterest;
            args[12] = backgroundImage;
            args[13] = activateBackgroundImage;
            args[14] = loginBackgroundImage;
            args[15] = homeScreenKey;
            args[16] = leaderboardAboutHtml;
            args[17] = bottomNavigationBackgroundColor;
            args[18] = bottomNavigationActiveColor;
            args[19] = bottomNavigationInactiveColor;
            // Set bits tell the constructor which parameters to replace with defaults; the
            // matching slots above hold null because their keys never appeared.
            args[20] = mask;
            args[21] = null;
            event = localConstructor.newInstance(args);
         }

         // Assigned only when the key was read, so an absent flag leaves whatever value the
         // constructor gave the Event.
         if (isProfilePageActive != null) {
            event.isProfilePageActive = isProfilePageActive;
         }

         if (isLeaderBoardActive != null) {
            event.isLeaderBoardActive = isLeaderBoardActive;
         }

         return event;
      } catch (Throwable thrown) {
         // Every failure, whether reader I/O, a missing or null property, or reflection, leaves
         // this method through rethrow without being wrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(Event)";
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      Event event = (Event) value;
      // The cast above lets null through, so this check is what rejects a null Event before
      // anything is written.
      Objects.requireNonNull(event, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      // Keys go out in the same order as the options table, including the two drawer flags that
      // fromJson sets only after construction.
      writer.beginObject();
      writer.name("Terms");
      this.nullableStringAdapter.toJson(writer, event.terms);
      writer.name("Name");
      this.stringAdapter.toJson(writer, event.name);
      writer.name("TimeZone");
      this.timeZoneAdapter.toJson(writer, event.timeZone);
      writer.name("StartTS");
      this.dateAdapter.toJson(writer, event.startTS);
      writer.name("EndTS");
      this.dateAdapter.toJson(writer, event.endTS);
      writer.name("SponsorLabel");
      this.stringAdapter.toJson(writer, event.sponsorLabel);
      writer.name("RequirePassword");
      // requirePassword and the two drawer flags are autoboxed to match the Boolean adapter.
      this.booleanAdapter.toJson(writer, event.requirePassword);
      writer.name("PusherAppKey");
      this.nullableStringAdapter.toJson(writer, event.pusherAppKey);
      writer.name("PusherCluster");
      this.nullableStringAdapter.toJson(writer, event.pusherCluster);
      writer.name("PusherChannel");
      this.nullableStringAdapter.toJson(writer, event.pusherChannel);
      writer.name("PusherBeams_InstanceID");
      this.nullableStringAdapter.toJson(writer, event.beamsInstanceId);
      writer.name("PusherBeams_EventInterest");
      this.nullableStringAdapter.toJson(writer, event.beamsEventInterest);
      writer.name("BackgroundImage");
      this.nullableStringAdapter.toJson(writer, event.backgroundImage);
      writer.name("Activate_BackgroundImage");
      this.nullableStringAdapter.toJson(writer, event.activateBackgroundImage);
      writer.name("Login_BackgroundImage");
      this.nullableStringAdapter.toJson(writer, event.loginBackgroundImage);
      writer.name("Home_ScreenKey");
      this.nullableStringAdapter.toJson(writer, event.homeScreenKey);
      writer.name("Leaderboard_HTML");
      this.nullableStringAdapter.toJson(writer, event.leaderboardAboutHtml);
      writer.name("Footer_BackgroundColor");
      this.nullableIntegerAdapter.toJson(writer, event.bottomNavigationBackgroundColor);
      writer.name("Footer_ActiveIconColor");
      this.nullableIntegerAdapter.toJson(writer, event.bottomNavigationActiveColor);
      writer.name("Footer_InactiveIconColor");
      this.nullableIntegerAdapter.toJson(writer, event.bottomNavigationInactiveColor);
      writer.name("ProfilePage_Active");
      this.booleanAdapter.toJson(writer, event.isProfilePageActive);
      writer.name("Leaderboard_Active");
      this.booleanAdapter.toJson(writer, event.isLeaderBoardActive);
      writer.endObject();
   }
}
