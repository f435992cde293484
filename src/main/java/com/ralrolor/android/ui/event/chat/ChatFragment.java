/*
 * Hosts the chat tab, filling its container with a ChatListFragment that receives this fragment's
 * own arguments.
 */
package com.ralrolor.android.ui.event.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.chat.ChatListFragmentArgs;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.chat.chatList.ChatListFragment;

/**
 * The chat tab. Its container shows the chat list first; a tapped chat replaces it there.
 */
public final class ChatFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_chat_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the child fragment manager restores the fragment already in the
        // container, so adding another here would replace that restored one.
        if (getChildFragmentManager().findFragmentById(R.id.event_chat_nav_host_fragment) != null) {
            return;
        }
        // requireArguments throws when the fragment has no arguments; they are parsed and bundled
        // again for the child.
        ChatListFragmentArgs args = ChatListFragmentArgs.fromBundle(requireArguments());
        Fragment fragment = new ChatListFragment();
        fragment.setArguments(args.toBundle());
        getChildFragmentManager().beginTransaction()
                .replace(R.id.event_chat_nav_host_fragment, fragment)
                .commit();
    }
}
