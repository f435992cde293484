package com.ralrolor.android.data.api.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jb.b0_2;
import jb.f0_2;
import jb.k0_2;
import jb.s_2;
import jb.x_2;

import yb.v_2;

public final class EventDataJsonAdapter extends s_2<EventData> {
    public final x_2.a_2 options;
    public final s_2<Attendee> attendeeAdapter;
    public final s_2<Event> eventAdapter;
    public final s_2<Map<String, Screen>> screenMapAdapter;
    public final s_2<List<Integer>> sessionZNISStarredAdapter;
    public final s_2<List<Session>> sessionListAdapter;
    public final s_2<List<Sponsor>> sponsorListAdapter;
    public final s_2<List<Presenter>> presenterListAdapter;
    public final s_2<List<Chat>> chatListAdapter;
    /**
     * It is looked up once and then cached. Volatile makes the stored reference visible to other
     * threads, and a race only repeats the lookup.
     */
    public volatile Constructor<EventData> constructorRef;

    public EventDataJsonAdapter(f0_2 moshi) {
        hc.a_2.j(moshi, "moshi");
        // The order here is load-bearing. The switch below maps these indices to fields, and bit i
        // of the mask tracks the key at index i for indices 0 to 6.
        this.options = x_2.a_2.a("Attendee", "Event", "ScreenMap", "Session_ZNIS_Starred", "SessionList", "SponsorList", "PresenterList", "ChatList");
        v_2 emptySet = v_2.f;
        this.attendeeAdapter = moshi.d(Attendee.class, emptySet, "attendee");
        this.eventAdapter = moshi.d(Event.class, emptySet, "event");
        this.screenMapAdapter = moshi.d(k0_2.e(Map.class, String.class, Screen.class), emptySet, "screenMap");
        this.sessionZNISStarredAdapter = moshi.d(k0_2.e(List.class, Integer.class), emptySet, "sessionZNISStarred");
        this.sessionListAdapter = moshi.d(k0_2.e(List.class, Session.class), emptySet, "sessionList");
        this.sponsorListAdapter = moshi.d(k0_2.e(List.class, Sponsor.class), emptySet, "sponsorList");
        this.presenterListAdapter = moshi.d(k0_2.e(List.class, Presenter.class), emptySet, "presenterList");
        this.chatListAdapter = moshi.d(k0_2.e(List.class, Chat.class), emptySet, "chatList");
    }

    @Override
    public EventData b(x_2 reader) throws IOException {
        try {
            hc.a_2.j(reader, "reader");
            reader.b();
            Attendee attendee = null;
            Event event = null;
            Map<String, Screen> screenMap = null;
            List<Integer> sessionZnisStarred = null;
            List<Session> sessionList = null;
            List<Sponsor> sponsorList = null;
            List<Presenter> presenterList = null;
            List<Chat> chatList = null;
            // All bits start set, and reading a key clears its bit, so a bit still set means that
            // key was absent. ChatList has no bit because it is required.
            int mask = -1;
            while (reader.m()) {
                switch (reader.f0(this.options)) {
                    case -1:
                        reader.p0();
                        reader.s0();
                        break;
                    case 0:
                        attendee = this.attendeeAdapter.b(reader);
                        // -2 clears bit 0. Each later case clears the next bit: -3 clears bit 1,
                        // -5 clears bit 2, and so on up to -65 for bit 6.
                        mask &= -2;
                        break;
                    case 1:
                        event = this.eventAdapter.b(reader);
                        mask &= -3;
                        break;
                    case 2:
                        screenMap = this.screenMapAdapter.b(reader);
                        mask &= -5;
                        break;
                    case 3:
                        sessionZnisStarred = this.sessionZNISStarredAdapter.b(reader);
                        mask &= -9;
                        break;
                    case 4:
                        sessionList = this.sessionListAdapter.b(reader);
                        mask &= -17;
                        break;
                    case 5:
                        sponsorList = this.sponsorListAdapter.b(reader);
                        mask &= -33;
                        break;
                    case 6:
                        presenterList = this.presenterListAdapter.b(reader);
                        mask &= -65;
                        break;
                    case 7:
                        chatList = this.chatListAdapter.b(reader);
                        // Only ChatList rejects an explicit null. The other seven values are kept
                        // as read.
                        if (chatList == null) throw lb.b_2.p("chatList", "ChatList", reader);
                        break;
                }
            }
            reader.g();
            // -128 has exactly bits 0 to 6 cleared, meaning all seven optional keys were present,
            // so the plain constructor is used. For example, a body with only Attendee and
            // ChatList leaves the mask at -2 and takes the reflective path.
            if (mask == -128) {
                if (chatList != null) {
                    return new EventData(attendee, event, screenMap, sessionZnisStarred, sessionList, sponsorList, presenterList, chatList);
                }
                throw lb.b_2.i("chatList", "ChatList", reader);
            } else {
                Constructor<EventData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    // This constructor takes the eight fields, then the int mask, then one
                    // trailing argument of the given type, which is always passed as null.
                    localConstructor = EventData.class.getDeclaredConstructor(Attendee.class, Event.class, Map.class, List.class, List.class, List.class, List.class, List.class, Integer.TYPE, lb.b_2.c);
                    this.constructorRef = localConstructor;
                    hc.a_2.i(localConstructor, "EventData::class.java.ge\u2026his.constructorRef = it }");
                }
                // The slot order must match the parameter list looked up above, or the call fails.
                Object[] objArr = new Object[10];
                objArr[0] = attendee;
                objArr[1] = event;
                objArr[2] = screenMap;
                objArr[3] = sessionZnisStarred;
                objArr[4] = sessionList;
                objArr[5] = sponsorList;
                objArr[6] = presenterList;
                if (chatList == null) {
                    throw lb.b_2.i("chatList", "ChatList", reader);
                }
                objArr[7] = chatList;
                // The mask tells the constructor which of the first seven arguments were absent
                // from the input.
                objArr[8] = Integer.valueOf(mask);
                objArr[9] = null;
                Object newInstance = localConstructor.newInstance(objArr);
                hc.a_2.i(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return (EventData) newInstance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void f(b0_2 writer, EventData eventData) throws IOException {
        hc.a_2.j(writer, "writer");
        // A null root is rejected. Otherwise all eight keys are always written, in the same order
        // as the options.
        java.util.Objects.requireNonNull(eventData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.b();
        writer.p("Attendee");
        this.attendeeAdapter.f(writer, eventData.attendee);
        writer.p("Event");
        this.eventAdapter.f(writer, eventData.event);
        writer.p("ScreenMap");
        this.screenMapAdapter.f(writer, eventData.screenMap);
        writer.p("Session_ZNIS_Starred");
        this.sessionZNISStarredAdapter.f(writer, eventData.sessionZnisStarred);
        writer.p("SessionList");
        this.sessionListAdapter.f(writer, eventData.sessionList);
        writer.p("SponsorList");
        this.sponsorListAdapter.f(writer, eventData.sponsorList);
        writer.p("PresenterList");
        this.presenterListAdapter.f(writer, eventData.presenterList);
        writer.p("ChatList");
        this.chatListAdapter.f(writer, eventData.chatList);
        writer.i();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(EventData)");
        String sb2 = sb.toString();
        hc.a_2.i(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
