/*
 * Shows a list of EventItem values in a RecyclerView as cards with the event name and a date
 * range. The list is held in an observable delegate that starts empty. On each assignment,
 * EventListProperty hands the list to ListAdapter.submitList, which uses EventDiffCallback to work
 * out which rows changed. Each row's view holder keeps the item it last bound and puts a
 * ClickHandler on its card, which passes that item to onItemClick.
 */
package app.activation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.ralrolor.android.R;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineLauncher;
import databinding.ActivationEventListItemBinding;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class EventListAdapter extends ListAdapter {
    /**
     * The property descriptor for eventList. EventListProperty passes it to the delegate's
     * getValue when it reads the current list back.
     */
    public static final KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(EventListAdapter.class, "eventList", "getEventList()Ljava/util/List;", 0))};
    public final Function1<EventItem, Unit> onItemClick;
    public final ReadWriteProperty eventList$delegate;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        Intrinsics.checkNotNullParameter(eventViewHolder, "holder");
        EventItem eventItem = (EventItem) getItem(position);
        Intrinsics.checkNotNullExpressionValue(eventItem, "option");
        Intrinsics.checkNotNullParameter(eventItem, "item");
        // The item is recorded before the text is set, so a click on a recycled card reports the
        // item now shown, not one bound earlier.
        eventViewHolder.selectedItem = eventItem;
        // Dates use the default locale's short style (3 is DateFormat.SHORT). A null date becomes
        // an empty string, so an item with no dates shows just " - ".
        DateFormat dateInstance = DateFormat.getDateInstance(3, Locale.getDefault());
        Date startDate = eventItem.eventStartDate;
        String endText = "";
        String startText;
        if (startDate == null || (startText = dateInstance.format(startDate)) == null) {
            startText = "";
        }
        Date endDate = eventItem.eventEndDate;
        if (endDate != null) {
            String formatted = dateInstance.format(endDate);
            if (formatted != null) {
                endText = formatted;
            }
        }
        eventViewHolder.binding.name.setText(eventItem.eventName);
        eventViewHolder.binding.dates.setText(startText + " - " + endText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to the parent, as RecyclerView requires, and
        // its two TextViews are looked up one by one. missingId tracks which lookup is pending, so
        // the exception names the view that was not found.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activation_event_list_item, parent, false);
        int missingId = R.id.dates;
        TextView datesView = (TextView) CoroutineLauncher.findView(view, R.id.dates);
        if (datesView != null) {
            missingId = R.id.name;
            TextView nameView = (TextView) CoroutineLauncher.findView(view, R.id.name);
            if (nameView != null) {
                ActivationEventListItemBinding binding = new ActivationEventListItemBinding((MaterialCardView) view, datesView, nameView);
                return new EventViewHolder(binding, onItemClick);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressWarnings("unchecked")
    public EventListAdapter(Function1<? super EventItem, Unit> onItemClick) {
        // Every adapter shares EventDiffCallback.INSTANCE, since the callback holds no state.
        super(EventDiffCallback.INSTANCE);
        this.onItemClick = (Function1<EventItem, Unit>) onItemClick;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.eventList$delegate = new EventListProperty(emptyList, this);
    }

    /**
     * Holds one card's binding, the click callback, and the item last bound by onBindViewHolder.
     * The ClickHandler set in the constructor reads selectedItem at click time.
     */
    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public EventItem selectedItem;
        public final ActivationEventListItemBinding binding;
        public final Function1<EventItem, Unit> onOptionClickListener;

        @SuppressWarnings("unchecked")
        public EventViewHolder(ActivationEventListItemBinding binding, Function1<? super EventItem, Unit> onOptionClickListener) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
            this.binding = binding;
            this.onOptionClickListener = (Function1<EventItem, Unit>) onOptionClickListener;
            binding.root.setOnClickListener(new ClickHandler(this));
        }
    }

    /**
     * Two items count as the same row when their eventDomain matches. They have the same content
     * only when all seven fields match through EventItem.equals. So an item that keeps its domain
     * but changes its name is redrawn in place rather than removed and inserted.
     */
    public static final class EventDiffCallback extends DiffUtil.ItemCallback {
        public static final EventDiffCallback INSTANCE = new EventDiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((EventItem) oldItem, (EventItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            EventItem eventItem = (EventItem) oldItem;
            EventItem eventItem2 = (EventItem) newItem;
            return Intrinsics.areEqual(eventItem.eventDomain, eventItem2.eventDomain);
        }
    }
}
