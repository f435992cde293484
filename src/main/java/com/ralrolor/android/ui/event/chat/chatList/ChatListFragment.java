package com.ralrolor.android.ui.event.chat.chatList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
import androidx.navigation.e_2;
import androidx.recyclerview.widget.RecyclerView;

import agenda.day.DayListFragmentArgs;

import app.chat.ChatListAdapter;
import chatlist.ChatListLoadBlock;
import app.chat.ChatListViewModel;

import com.ralrolor.android.R;

import core.Lazy;
import core.LazyFactory;

import coroutines.CoroutineDispatchers;

import functions.Function0;

import observer.ChatListObserver;

import runtime.Reflection;

import util.JetpackUtils;

/**
 * Lists the chats of one event domain; tapping a chat opens it inside the parent ChatFragment's
 * container.
 */
public final class ChatListFragment extends Fragment {

    public static final int initialPosition = 0;

    public final e_2 args;

    public final Lazy adapter;

    public androidx.navigation.l_2 binding;

    public final Lazy viewModel;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Inflated without a parent, so the container's layout params are not applied. The layout
        // root must be a ConstraintLayout, or the cast below throws.
        View view = getLayoutInflater().inflate(R.layout.event_chat_chat_list_fragment, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;

        RecyclerView recyclerView = (RecyclerView) JetpackUtils.findChildViewById(view, R.id_2.recycler_view);

        // A layout missing the recycler view fails here, with the resource name in the message,
        // instead of later on a null view.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id_2.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        var binding = new androidx.navigation.l_2(layout, layout, recyclerView);

        this.binding = binding;

        return binding.k();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            final var binding = this.binding;

            final RecyclerView recyclerView;

            // A null binding means there is no view, and the adapter is then left unset.
            if (binding == null) {
                recyclerView = null;
            } else {
                recyclerView = (RecyclerView) binding.i;
            }

            if (recyclerView != null) {
                // The adapter is held by the fragment, not the view, so a recreated view gets the
                // same adapter.
                recyclerView.setAdapter((ChatListAdapter) adapter.getValue());
            }
        }

        var viewModel = (ChatListViewModel) this.viewModel.getValue();
        var args = getArgs();

        // Chats of the event domain are loaded into a live data observed for the view's lifetime
        JetpackUtils.liveData(CoroutineDispatchers.background, 0L, new ChatListLoadBlock(viewModel, args.eventDomain, null), 2)
            .f(getViewLifecycleOwner(),
                new ChatListObserver(this)
            );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself is kept.
        this.binding = null;
    }

    public ChatListFragment() {
        super();

        var fragment = new FragmentProvider(this);

        this.viewModel = k0_2.a(
            this,
            Reflection.a(ChatListViewModel.class),
            new ViewModelStoreProvider(fragment),
            null
        );

        this.args = new e_2(
            Reflection.a(DayListFragmentArgs.class),
            new ArgumentsProvider(this)
        );

        this.adapter = LazyFactory.lazy(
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
     * The bundle comes from ArgumentsProvider, which throws when the fragment has no arguments.
     */
    public final DayListFragmentArgs getArgs() {
        return (DayListFragmentArgs) this.args.getValue();
    }
}
