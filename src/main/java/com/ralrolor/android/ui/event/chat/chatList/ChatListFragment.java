/*
 * Shows an event's chats in a RecyclerView and opens a chat when an item is tapped. The
 * constructor only sets up three lazy values: the view model from this fragment's own
 * ViewModelStore, the typed args parsed from the arguments bundle, and an adapter whose clicks go
 * to DayItemClickListener. onCreateView inflates the layout and stores the binding, which
 * onViewCreated needs to attach the adapter before it starts loading through ChatListLoadBlock
 * with ChatListObserver as the receiver. onDestroyView clears the binding, so view code must
 * tolerate a null binding.
 */
package com.ralrolor.android.ui.event.chat.chatList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.RecyclerView;

import agenda.day.DayListFragmentArgs;

import app.chat.ChatListAdapter;
import app.chat.ChatListFragmentArgs;
import chatlist.ChatListLoadBlock;
import app.chat.ChatListViewModel;

import com.ralrolor.android.R;

import databinding.EventChatChatListFragmentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;

import observer.ChatListObserver;

import androidx.viewbinding.ViewBindings;


public final class ChatListFragment extends Fragment {

    public static final int initialPosition = 0;

    /**
     * Typed args built from the arguments bundle on the first getArgs call; reading them before
     * arguments are set throws IllegalStateException.
     */
    public final NavArgsLazy args;

    /**
     * The adapter is created on first access and held by the fragment rather than by the view, so
     * a recreated view gets the same adapter instance.
     */
    public final Lazy adapter;

    /**
     * Non-null only between onCreateView and onDestroyView; the code that reads it checks for
     * null.
     */
    public EventChatChatListFragmentBinding binding;

    /**
     * Resolved from this fragment's own ViewModelStore through FragmentProvider and
     * ViewModelStoreProvider; the null factory producer makes createViewModelLazy use the
     * fragment's default factory.
     */
    public final Lazy viewModel;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // The layout root must be a ConstraintLayout, or the cast below throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.event_chat_chat_list_fragment, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;

        // The recycler view is required: if the layout lacks that ID, a NullPointerException names
        // the missing resource.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);

        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        var binding = new EventChatChatListFragmentBinding(layout, layout, recyclerView);

        this.binding = binding;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            final var binding = this.binding;

            final RecyclerView recyclerView;

            // With no binding, no adapter is attached; the load below still starts.
            if (binding == null) {
                recyclerView = null;
            } else {
                recyclerView = binding.recyclerView;
            }

            if (recyclerView != null) {
                recyclerView.setAdapter((ChatListAdapter) adapter.getValue());
            }
        }

        // A new liveData is built on each onViewCreated, so a recreated view reloads its chats;
        // with a 5000 ms timeout the loading block is cancelled once no observer has been active
        // for five seconds.
        var viewModel = (ChatListViewModel) this.viewModel.getValue();
        var args = getArgs();

        // Chats of the event domain are loaded into a live data observed for the view's lifetime
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new ChatListLoadBlock(viewModel, args.eventDomain, null))
            .observe(getViewLifecycleOwner(),
                new ChatListObserver(this)
            );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        this.binding = null;
    }

    public ChatListFragment() {
        super();

        // Makes this fragment the ViewModelStoreOwner, so the view model lives as long as the
        // fragment.
        var fragment = new FragmentProvider(this);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ChatListViewModel.class),
            new ViewModelStoreProvider(fragment),
            null
        );

        this.args = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(ChatListFragmentArgs.class),
            new ArgumentsProvider(this)
        );

        // The click listener keeps a reference to this fragment so it can read args and reach the
        // parent fragment when an item is tapped.
        this.adapter = LazyKt.lazy(
            new Function0() {
                @Override
                public Object invoke() {
                    return new ChatListAdapter(
                        new DayItemClickListener(ChatListFragment.this)
                    );
                }
            }
        );
    }

    /**
     * Parses the bundle only on the first call and returns the cached args after that.
     */
    public final ChatListFragmentArgs getArgs() {
        return (ChatListFragmentArgs) this.args.getValue();
    }
}
