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

/**
 * Each part of the event data is kept as its JSON text. Every part but chatListJson may be null,
 * which create uses for a part that was absent.
 */
data class EventDataEntity(val id: Long,
                           val eventDomain: String,
                           val attendeeJson: String?,
                           val eventJson: String?,
                           val screenMapJson: String?,
                           val sessionZNISStarredJson: String?,
                           val sessionListJson: String?,
                           val sponsorListJson: String?,
                           val presenterListJson: String?,
                           val chatListJson: String) {

    companion object {
        /**
         * Each adapter is built only on first use and then reused by every create call; the
         * default lazy mode makes that first build thread-safe.
         */
        private val attendeeSerializer = lazy { MoshiProvider.moshi.adapter(Attendee::class.java) }
        private val eventSerializer = lazy { MoshiProvider.moshi.adapter(Event::class.java) }
        private val screenMapSerializer = lazy {
            // Generic types are erased at runtime, so the full Map<String, Screen> type must be
            // built through Types for Moshi to find the value adapter.
            MoshiProvider.moshi.adapter<Map<String, Screen>>(Types.newParameterizedType(Map::class.java,
                String::class.java,
                Screen::class.java))
        }

        private val integerListSerializer = lazy {
            // Kotlin Int inside a List is the boxed Integer, so the element type is given as
            // Integer.
            MoshiProvider.moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
                Integer::class.java))
        }
        private val sessionListSerializer = lazy {
            MoshiProvider.moshi.adapter<List<Session>>(Types.newParameterizedType(List::class.java,
                Session::class.java))
        }
        private val sponsorListSerializer = lazy {
            MoshiProvider.moshi.adapter<List<Sponsor>>(Types.newParameterizedType(List::class.java,
                Sponsor::class.java))
        }

        private val presenterListSerializer = lazy {
            MoshiProvider.moshi.adapter<List<Presenter>>(Types.newParameterizedType(List::class.java,
                Presenter::class.java))
        }

        private val chatListSerializer = lazy {
            MoshiProvider.moshi.adapter<List<Chat>>(Types.newParameterizedType(List::class.java,
                Chat::class.java))
        }

        // Serializes each part of the event data to JSON; absent parts stay null.
        fun create(eventDomain: String, eventData: EventData): EventDataEntity {
            // The id is always 0 here.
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
