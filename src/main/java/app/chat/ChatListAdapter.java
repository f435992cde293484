package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.chat.chatList.ChatListItemType;
import com.google.android.material.card.MaterialCardView;

import databinding.CardTextBinding;
import databinding.ConstraintLayoutBinding;

import hc.a_2;

import ic.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jc.w_2;

import lc.b_2;

import listener.ItemClickListener;

import pc.k_2;

import xb.q_2;

/**
 * ChatList ListAdapter
 *
 */
public final class ChatListAdapter extends x_2<ChatListItem, RecyclerView.a0_2> {
    public final b_2 chatList;
    public final l_2<ChatData, q_2> onItemClick;
    /**
     * Element 0 is the property key used whenever chatList is read through b.
     */
    public static final k_2[] chatListProperties = new k_2[]{w_2.b(new jc.k_2(ChatListAdapter.class, "chatList", "getChatList()Ljava/util/List;", 0))};


    @Override
    public int c(int position) {
        // The view type is the enum ordinal, and e turns it back with values()[viewType]. Both
        // sides must stay ordinal-based.
        return c.f.get(position).getType().ordinal();
    }

    @Override
    public void d(RecyclerView.a0_2 viewHolder, int position) {
        a_2.j(viewHolder, "holder");

        ChatListItem item = c.f.get(position);

        // Only ItemViewHolder with a ChatItem gets bound. The empty holder has nothing to fill.
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder recyclerViewHolder = (ItemViewHolder) viewHolder;
            a_2.i(item, "item");
            a_2.j(item, "item");

            if (item instanceof ChatItem) {
                // The listener is replaced on every bind, so a recycled view refers to the item at
                // its current position.
                recyclerViewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(recyclerViewHolder, item));
                recyclerViewHolder.binding.textView.setText(((ChatItem) item).data.name);
            }
        }
    }

    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        a_2.j(parent, "parent");
        // Only ITEM and EMPTY get a holder. Any other ChatListItemType constant falls through to
        // the throw at the end.
        switch (ChatListItemType.values()[viewType]) {
            case ITEM:
                View inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_chat_chat_list_item, parent, false);
                TextView textView = (TextView) CoroutineLauncher.findChildViewById(inflate, R.id.date);
                // If the inflated layout has no R.id.date child, a NullPointerException naming
                // that resource is thrown instead of returning a holder.
                if (textView != null) {
                    CardTextBinding binding = new CardTextBinding((MaterialCardView) inflate, textView, 1);
                    return new ItemViewHolder(binding, onItemClick);
                } else {
                    String resourceName = inflate.getResources().getResourceName(R.id.date);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

            case EMPTY:
                View inflate_ = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_chat_chat_list_empty, parent, false);
                // The cast below needs the root view of the empty layout to be a ConstraintLayout.
                Objects.requireNonNull(inflate_, "rootView");
                ConstraintLayoutBinding binding_ =
                        new ConstraintLayoutBinding((ConstraintLayout) inflate_, 1);
                return new EmptyViewHolder(binding_);
        }

        throw new i2.c_2();
    }

    public static final class EmptyViewHolder extends RecyclerView.a0_2 {

        public EmptyViewHolder(ConstraintLayoutBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class ItemViewHolder extends RecyclerView.a0_2 {
        public final CardTextBinding binding;
        public final l_2<ChatData, q_2> onOptionClick;
        public static final int viewType = 0;


        /**
         * The listener is stored on the holder, so every holder created by e shares the adapter's
         * onItemClick.
         */
        public ItemViewHolder(CardTextBinding binding, l_2<? super ChatData, q_2> onOptionClickListener) {
            super(binding.getRoot());
            a_2.j(onOptionClickListener, "onOptionClickListener");
            this.binding = binding;
            this.onOptionClick = (l_2<ChatData, q_2>) onOptionClickListener;
        }
    }

    public ChatListAdapter(l_2<? super ChatData, q_2> onOptionClick) {
        super(DiffCallback.INSTANCE);

        this.onItemClick = (l_2<ChatData, q_2>) onOptionClick;

        // Rebuilds the adapter items whenever the chat list changes.
        this.chatList = new lc.a_2(yb.t_2.f) {
            @Override
            public void c(k_2 property, Object o, Object o1) {
                a_2.j(property, "property");
                List oldList = (List) o;
                List newList = (List) o1;
                List<ChatListItem> adapterList = new ArrayList<>();
                ChatListAdapter adapter2 = ChatListAdapter.this;
                // An empty chat list becomes exactly one placeholder item with id -1 and type
                // EMPTY, never zero items.
                if (((List) adapter2.chatList.b(adapter2, ChatListAdapter.chatListProperties[0])).isEmpty()) {
                    adapterList.add(new EmptyChatItem(0L, null, 3));
                } else {
                    // The list is read again through the property, not from newList, and passed to
                    // yb.r_2.E0 with ChatComparator. Mask 2 gives each item type ITEM.
                    for (Object chat : yb.r_2.E0((List) adapter2.chatList.b(adapter2, chatListProperties[0]), new ChatComparator<>())) {
                        adapterList.add(new ChatItem((ChatData) chat, null, 2));
                    }
                }
                // The full rebuilt list is handed to g in a single call.
                adapter2.g(adapterList);
            }
        };
    }

    public static final class DiffCallback extends r_2.d_2 {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean a(Object oldItem, Object newItem) {
            return a_2.d((ChatListItem) oldItem, (ChatListItem) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            // Matching uses only getId(). Two ChatItems with the same name match here, while the
            // placeholder's id -1 keeps it apart from them.
            ChatListItem oldChatItem = (ChatListItem) oldItem;
            ChatListItem newChatItem = (ChatListItem) newItem;
            return oldChatItem.getId() == newChatItem.getId();
        }
    }
}
