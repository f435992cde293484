/*
 * Converts EventData to and from a JSON object with eight keys, handing each value to a delegate
 * adapter that Moshi builds for that field's type. Reading records in a bit mask which of the
 * first seven keys appeared, and treats ChatList as the one key that must be present and non-null.
 * When all seven optional keys appeared, the public constructor is called directly. Otherwise a
 * constructor that takes the mask is looked up once by reflection, cached, and left to fill the
 * absent fields with their defaults.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

public final class EventDataJsonAdapter extends JsonAdapter<EventData> {
    public final JsonReader.Options options;
    public final JsonAdapter<Attendee> attendeeAdapter;
    public final JsonAdapter<Event> eventAdapter;
    public final JsonAdapter<Map<String, Screen>> screenMapAdapter;
    public final JsonAdapter<List<Integer>> sessionZNISStarredAdapter;
    public final JsonAdapter<List<Session>> sessionListAdapter;
    public final JsonAdapter<List<Sponsor>> sponsorListAdapter;
    public final JsonAdapter<List<Presenter>> presenterListAdapter;
    public final JsonAdapter<List<Chat>> chatListAdapter;
    /**
     * Cached reflective constructor, null until the first read that lacks some optional key;
     * volatile so a reference written by one thread is seen by others.
     */
    public volatile Constructor<EventData> constructorRef;

    public EventDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions in this list are the indices selectName returns, the switch cases in fromJson
        // and the bit numbers in the presence mask, so reordering it shifts all three.
        this.options = JsonReader.Options.of("Attendee", "Event", "ScreenMap", "Session_ZNIS_Starred", "SessionList", "SponsorList", "PresenterList", "ChatList");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.attendeeAdapter = moshi.adapter(Attendee.class, emptySet, "attendee");
        this.eventAdapter = moshi.adapter(Event.class, emptySet, "event");
        this.screenMapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Screen.class), emptySet, "screenMap");
        this.sessionZNISStarredAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), emptySet, "sessionZNISStarred");
        this.sessionListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Session.class), emptySet, "sessionList");
        this.sponsorListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Sponsor.class), emptySet, "sponsorList");
        this.presenterListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Presenter.class), emptySet, "presenterList");
        this.chatListAdapter = moshi.adapter(Types.newParameterizedType(List.class, Chat.class), emptySet, "chatList");
    }

    @Override
    public EventData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Attendee attendee = null;
            Event event = null;
            Map<String, Screen> screenMap = null;
            List<Integer> sessionZnisStarred = null;
            List<Session> sessionList = null;
            List<Sponsor> sponsorList = null;
            List<Presenter> presenterList = null;
            List<Chat> chatList = null;
            // Starts with every bit set; case i clears bit i, for instance -2 clears bit 0 and -65
            // clears bit 6, so a bit still set means that key was not seen.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // Values of the first seven keys are not null-checked, so an explicit JSON
                        // null is stored as null and still counts as present.
                        attendee = this.attendeeAdapter.fromJson(reader);
                        mask &= -2;
                        break;
                    case 1:
                        event = this.eventAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        screenMap = this.screenMapAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        sessionZnisStarred = this.sessionZNISStarredAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        sessionList = this.sessionListAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        sponsorList = this.sponsorListAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        presenterList = this.presenterListAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        // ChatList never touches the mask: it has no default, so a null value
                        // fails here and an absent one fails after the loop.
                        chatList = this.chatListAdapter.fromJson(reader);
                        if (chatList == null) throw Util.unexpectedNull("chatList", "ChatList", reader);
                        break;
                }
            }
            reader.endObject();
            // -128 is -1 with bits 0 through 6 cleared, meaning all seven optional keys were read.
            if (mask == -128) {
                if (chatList != null) {
                    return new EventData(attendee, event, screenMap, sessionZnisStarred, sessionList, sponsorList, presenterList, chatList);
                }
                throw Util.missingProperty("chatList", "ChatList", reader);
            } else {
                Constructor<EventData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This constructor takes the eight fields plus an int mask and a marker; each
                    // set mask bit tells it to use the default for that parameter instead of the
                    // value passed.
                    localConstructor = EventData.class.getDeclaredConstructor(Attendee.class, Event.class, Map.class, List.class, List.class, List.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "EventData::class.java.ge\u2026his.constructorRef = it }");
                }
                // Example: JSON with only Attendee and ChatList leaves the mask at -2, so bits 1
                // to 6 stay set and Event through PresenterList take their defaults in place of
                // the nulls placed in this array.
                Object[] objArr = new Object[10];
                objArr[0] = attendee;
                objArr[1] = event;
                objArr[2] = screenMap;
                objArr[3] = sessionZnisStarred;
                objArr[4] = sessionList;
                objArr[5] = sponsorList;
                objArr[6] = presenterList;
                if (chatList == null) {
                    throw Util.missingProperty("chatList", "ChatList", reader);
                }
                objArr[7] = chatList;
                objArr[8] = Integer.valueOf(mask);
                // The final marker argument is passed as null; the lookup above matched it by
                // type.
                objArr[9] = null;
                Object newInstance = localConstructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (EventData) newInstance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, EventData eventData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null EventData is refused; nullable output needs the adapter wrapped with nullSafe().
        java.util.Objects.requireNonNull(eventData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All eight keys are written in the same order as the options list, regardless of which
        // were present when the value was read.
        writer.beginObject();
        writer.name("Attendee");
        this.attendeeAdapter.toJson(writer, eventData.attendee);
        writer.name("Event");
        this.eventAdapter.toJson(writer, eventData.event);
        writer.name("ScreenMap");
        this.screenMapAdapter.toJson(writer, eventData.screenMap);
        writer.name("Session_ZNIS_Starred");
        this.sessionZNISStarredAdapter.toJson(writer, eventData.sessionZnisStarred);
        writer.name("SessionList");
        this.sessionListAdapter.toJson(writer, eventData.sessionList);
        writer.name("SponsorList");
        this.sponsorListAdapter.toJson(writer, eventData.sponsorList);
        writer.name("PresenterList");
        this.presenterListAdapter.toJson(writer, eventData.presenterList);
        writer.name("ChatList");
        this.chatListAdapter.toJson(writer, eventData.chatList);
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(EventData)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
