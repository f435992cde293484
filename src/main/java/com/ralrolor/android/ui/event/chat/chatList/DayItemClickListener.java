/*
 * Handles a tap on a chat list item by opening that chat inside the parent ChatFragment. It
 * combines the list fragment's session token and event domain with the tapped item's name and URL,
 * writes them into a new ChatViewFragment's arguments, and puts that fragment into the nav host
 * container on the back stack. Nothing happens if the list is not hosted in a ChatFragment.
 */
package com.ralrolor.android.ui.event.chat.chatList;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.chat.ChatData;

import chatview.ChatViewArgs;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.chat.ChatFragment;
import com.ralrolor.android.ui.event.chat.view.ChatViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



public final class DayItemClickListener extends Lambda implements Function1 {
    public final ChatListFragment fragment;

    @Override
    public Object invoke(Object item) {
        // Kotlin Function1 bridge: the argument is cast to ChatData, so any other type throws
        // ClassCastException, and Unit is returned as the result.
        this.invoke((ChatData) item);
        return Unit.INSTANCE;
    }

    public final void invoke(ChatData dayItem) {
        var fragment = this.fragment;

        Fragment parent;

        {
            var parentFragment = fragment.getParentFragment();

            // Only a ChatFragment parent can host the chat view; any other parent, or none, leaves
            // parent null and the tap is ignored.
            if (parentFragment instanceof ChatFragment) {
                parent = (ChatFragment) parentFragment;

            } else {
                parent = null;
            }
        }

        if (parent != null) {
            String sessionToken = fragment.getArgs().sessionToken;
            String eventDomain = fragment.getArgs().eventDomain;

            String chatName = dayItem.name;
            String chatUrl = dayItem.url;

            var args = new ChatViewArgs(sessionToken, eventDomain, chatName, chatUrl);

            var chatViewFragment = new ChatViewFragment();

            var bundle = new Bundle();

            // The keys match the ChatViewArgs field names, and ChatViewFragment reads them back
            // from this bundle through its own NavArgsLazy.
            bundle.putString("sessionToken", args.sessionToken);
            bundle.putString("eventDomain", args.eventDomain);
            bundle.putString("chatName", args.chatName);
            bundle.putString("chatUrl", args.chatUrl);

            chatViewFragment.setArguments(bundle);

            // The parent's child manager is used because the nav host container is inside the
            // parent's view.
            var fragmentManager = parent.getChildFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The chat view takes the list's place in the container instead of being stacked over
            // it.
            transaction.replace(R.id.event_chat_nav_host_fragment, chatViewFragment);

            // With the transaction on the back stack, Back returns to the list; commit schedules
            // the change instead of running it at once.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public DayItemClickListener(ChatListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
