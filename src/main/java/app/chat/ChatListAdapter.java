/*
 * Shows a list of chats in a RecyclerView, with a placeholder row when there are none. Assigning
 * the observable chatList property rebuilds the rows: an empty list becomes one EmptyChatItem,
 * otherwise chats are sorted by sortOrder and wrapped as ChatItem rows, and submitList hands them
 * to ListAdapter, which diffs them with DiffCallback. Each row's type ordinal serves as the view
 * type, which onCreateViewHolder maps back to an enum constant to inflate either a card with a
 * text view or an empty layout, and onBindViewHolder then fills in the chat rows.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.util.CoroutineLauncher;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.chat.chatList.ChatListItemType;
import com.google.android.material.card.MaterialCardView;

import databinding.CardTextBinding;
import databinding.ConstraintLayoutBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ReadWriteProperty;

import listener.ItemClickListener;

import kotlin.reflect.KProperty;

import kotlin.Unit;

/**
 * ChatList ListAdapter
 *
 */
public final class ChatListAdapter extends ListAdapter<ChatListItem, RecyclerView.ViewHolder> {
    /**
     * Delegate holding the current chat list; it is read through getValue with the descriptor
     * below, and each assignment triggers the rebuild defined in the constructor.
     */
    public final ReadWriteProperty chatList;
    /**
     * Callback handed to every ItemViewHolder created for a chat row.
     */
    public final Function1<ChatData, Unit> onItemClick;
    /**
     * Property descriptor passed to the delegate's getValue; index 0 is its only entry.
     */
    public static final KProperty[] chatListProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatListAdapter.class, "chatList", "getChatList()Ljava/util/List;", 0))};


    @Override
    public int getItemViewType(int position) {
        // The enum ordinal becomes the view type that onCreateViewHolder converts back with
        // values(), so both sides rely on the same enum order.
        return getCurrentList().get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // Placeholder rows are fetched too but get no binding, since only ItemViewHolder is
        // handled below.
        ChatListItem item = getCurrentList().get(position);

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder recyclerViewHolder = (ItemViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(item, "item");

            if (item instanceof ChatItem) {
                // The listener is set again on each bind because a recycled holder may previously
                // have shown a different chat.
                recyclerViewHolder.binding.getRoot().setOnClickListener(new ItemClickListener(recyclerViewHolder, item));
                // Only the chat name is displayed; url and sortOrder are not shown.
                recyclerViewHolder.binding.textView.setText(((ChatItem) item).data.name);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is an ordinal produced by getItemViewType, so indexing values() recovers the
        // row type.
        switch (ChatListItemType.values()[viewType]) {
            case ITEM:
                View inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_chat_chat_list_item, parent, false);
                // The card must contain the child with id date; when it is absent, the error names
                // that resource instead of failing later on a null view.
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.date);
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
                Objects.requireNonNull(inflate_, "rootView");
                ConstraintLayoutBinding binding_ =
                        new ConstraintLayoutBinding((ConstraintLayout) inflate_, 1);
                return new EmptyViewHolder(binding_);
        }

        // Reached only for an enum constant that neither case handles.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Holds the placeholder layout, which needs no binding.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(ConstraintLayoutBinding binding) {
            super(binding.getRoot());
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CardTextBinding binding;
        public final Function1<ChatData, Unit> onOptionClick;
        public static final int viewType = 0;


        public ItemViewHolder(CardTextBinding binding, Function1<? super ChatData, Unit> onOptionClickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
            this.binding = binding;
            this.onOptionClick = (Function1<ChatData, Unit>) onOptionClickListener;
        }
    }

    public ChatListAdapter(Function1<? super ChatData, Unit> onOptionClick) {
        // The shared DiffCallback decides how each submitted list is compared with the previous
        // one.
        super(DiffCallback.INSTANCE);

        this.onItemClick = (Function1<ChatData, Unit>) onOptionClick;

        // Rebuilds the adapter items whenever the chat list changes.
        this.chatList = new ObservableProperty(EmptyList.INSTANCE) {
            @Override
            public void afterChange(KProperty property, Object o, Object o1) {
                Intrinsics.checkNotNullParameter(property, "property");
                List oldList = (List) o;
                List newList = (List) o1;
                List<ChatListItem> adapterList = new ArrayList<>();
                ChatListAdapter adapter2 = ChatListAdapter.this;
                if (((List) adapter2.chatList.getValue(adapter2, ChatListAdapter.chatListProperties[0])).isEmpty()) {
                    // Mask 3 applies both defaults, giving a placeholder with id -1 and type
                    // EMPTY, so the empty state keeps the same id across rebuilds.
                    adapterList.add(new EmptyChatItem(0L, null, 3));
                } else {
                    // sortedWith returns a new list ordered by ascending sortOrder, keeping the
                    // input order for equal values, and leaves the stored list unchanged.
                    for (Object chat : CollectionsKt.sortedWith((List) adapter2.chatList.getValue(adapter2, chatListProperties[0]), new ChatComparator<>())) {
                        // Mask 2 sets the type to ITEM; the row id comes from the chat name.
                        adapterList.add(new ChatItem((ChatData) chat, null, 2));
                    }
                }
                // ListAdapter diffs this list against the previous one and updates the
                // RecyclerView.
                adapter2.submitList(adapterList);
            }
        };
    }

    /**
     * Singleton item callback shared by every adapter instance.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Content equality is value equality of the row objects, so a changed url or sortOrder
            // under the same name redraws that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ChatListItem oldChatItem = (ChatListItem) oldItem;
            ChatListItem newChatItem = (ChatListItem) newItem;
            // Identity is the row id, which is the name hash for chats and -1 for the placeholder,
            // so renaming a chat counts as removing one row and inserting another.
            return oldChatItem.getId() == newChatItem.getId();
        }
    }
}
