/*
 * Loads an event's chats as a liveData block. It reads the stored activation code, refreshes the
 * event data with it, and emits the chats mapped to ChatData.
 */
package chatlist

import androidx.lifecycle.LiveDataScope
import app.chat.ChatData
import app.chat.ChatListViewModel
import kotlin.coroutines.Continuation
import repository.SuccessResult

/**
 * liveData block of ChatListFragment: emits the event's chats from freshly loaded event data, or an
 * empty list when they cannot be loaded. The continuation argument is unused.
 */
class ChatListLoadBlock(
    private val viewModel: ChatListViewModel,
    private val eventDomain: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?
) : suspend (LiveDataScope<List<ChatData>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<ChatData>>) {
        val code = viewModel.repository.getActivationCode(eventDomain)
        // The refresh runs only after the code has loaded. A failed lookup or a failed refresh
        // both end in an empty list, so exactly one value is emitted.
        val result = if (code is SuccessResult) viewModel.repository.refreshEventData(eventDomain, code.data.activationCode) else null
        val chats = if (result is SuccessResult) result.data.chatList else emptyList()
        // Each chat keeps its name, url and sortOrder, and the list order is unchanged.
        scope.emit(chats.map { ChatData(it.name, it.url, it.sortOrder) })
    }
}
