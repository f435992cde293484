/*
 * Stores one event's data as separate JSON strings, one column-like field per part, alongside an
 * id and an event domain. The companion's create method turns an EventData into such an entity by
 * encoding each part with a Moshi adapter taken from the shared MoshiProvider instance. Each
 * adapter is built lazily on first use and then reused. Every JSON field except chatListJson is
 * nullable and stays null when the matching part of the event data is absent.
 */
package app.entity

import com.ralrolor.android.data.api.model.Attendee
import com.ralrolor.android.data.api.model.Chat
import com.ralrolor.android.data.api.model.Event
import com.ralrolor.android.data.api.model.EventData
import com.ralrolor.android.data.api.model.Presenter
import com.ralrolor.android.data.api.model.Screen
import com.ralrolor.android.data.api.model.Session
import com.ralrolor.android.data.api.model.Sponsor

import app.json.MoshiProvider

import com.squareup.moshi.Types

data class EventDataEntity(@JvmField val id: Long,
                           @JvmField
                           val eventDomain: String,
                           @JvmField
                           val attendeeJson: String?,
                           @JvmField
                           val eventJson: String?,
                           @JvmField
                           val screenMapJson: String?,
                           @JvmField
                           val sessionZNISStarredJson: String?,
                           @JvmField
                           val sessionListJson: String?,
                           @JvmField
                           val sponsorListJson: String?,
                           @JvmField
                           val presenterListJson: String?,
                           @JvmField
                           val chatListJson: String) {

    /**
     * Each adapter sits in a lazy delegate, so it is built on the first .value access and reused
     * afterwards; Kotlin's default lazy mode synchronizes, so concurrent first calls still build
     * one adapter.
     */
    companion object {
        internal val attendeeSerializer = lazy { MoshiProvider.getMoshi().adapter(Attendee::class.java) }
        internal val eventSerializer = lazy { MoshiProvider.getMoshi().adapter(Event::class.java) }
        internal val screenMapSerializer = lazy {
            // The type is assembled with Types.newParameterizedType because Map<String, Screen>
            // loses its type arguments at runtime; the adapter writes a JSON object keyed by the
            // map's strings.
            MoshiProvider.getMoshi().adapter<Map<String, Screen>>(Types.newParameterizedType(Map::class.java,
                String::class.java,
                Screen::class.java))
        }

        internal val integerListSerializer = lazy {
            // Integer::class.java is the boxed class that list elements use, so a list such as [3,
            // 7] is written as "[3,7]".
            MoshiProvider.getMoshi().adapter<List<Int>>(Types.newParameterizedType(List::class.java,
                Integer::class.java))
        }
        internal val sessionListSerializer = lazy {
            MoshiProvider.getMoshi().adapter<List<Session>>(Types.newParameterizedType(List::class.java,
                Session::class.java))
        }
        internal val sponsorListSerializer = lazy {
            MoshiProvider.getMoshi().adapter<List<Sponsor>>(Types.newParameterizedType(List::class.java,
                Sponsor::class.java))
        }

        internal val presenterListSerializer = lazy {
            MoshiProvider.getMoshi().adapter<List<Presenter>>(Types.newParameterizedType(List::class.java,
                Presenter::class.java))
        }

        internal val chatListSerializer = lazy {
            MoshiProvider.getMoshi().adapter<List<Chat>>(Types.newParameterizedType(List::class.java,
                Chat::class.java))
        }

        // Serializes each part of the event data to JSON; absent parts stay null.
        fun create(eventDomain: String, eventData: EventData): EventDataEntity {
            // The id is always passed as 0 here; chatList is encoded without a null check, unlike
            // the other parts, matching the non-null chatListJson field.
            return EventDataEntity(
                0,
                eventDomain,
                eventData.attendee?.let { attendeeSerializer.value.toJson(it) },
                eventData.event?.let { eventSerializer.value.toJson(it) },
                eventData.screenMap?.let { screenMapSerializer.value.toJson(it) },
                eventData.sessionZnisStarred?.let { integerListSerializer.value.toJson(it) },
                eventData.sessionList?.let { sessionListSerializer.value.toJson(it) },
                eventData.sponsorList?.let { sponsorListSerializer.value.toJson(it) },
                eventData.presenterList?.let { presenterListSerializer.value.toJson(it) },
                chatListSerializer.value.toJson(eventData.chatList)
            )
        }
    }
}
