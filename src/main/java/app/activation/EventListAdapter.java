package app.activation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import com.ralrolor.android.R;
import com.google.android.material.card.MaterialCardView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import checks.Checks;
import collections.EmptyItemList;
import core.UnitResult;
import delegates.ReadWriteDelegate;
import functions.SingleArgFunction;
import helpers.AppHelpers;
import reflection.PropertyInfo;
import references.MutablePropertyReference;
import references.ReferenceFactory;

/**
 * Adapter for the activation event list. Rows are diffed with EventDiffCallback.
 */
public final class EventListAdapter extends x_2 {
    /**
     * Metadata for the eventList property. EventListProperty reads the current list through index
     * 0.
     */
    public static final PropertyInfo[] PROPERTIES = {ReferenceFactory.mutableProperty(new MutablePropertyReference(EventListAdapter.class, "eventList", "getEventList()Ljava/util/List;", 0))};
    public final SingleArgFunction<EventItem, UnitResult> onItemClick;
    public final ReadWriteDelegate eventList$delegate;

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        EventViewHolder eventViewHolder = (EventViewHolder) holder;
        Checks.checkParameterNotNull(eventViewHolder, "holder");
        EventItem eventItem = (EventItem) c.f.get(position);
        // The item at the bound position must be non-null, or the check throws.
        Checks.checkValueNotNull(eventItem, "option");
        Checks.checkParameterNotNull(eventItem, "item");
        eventViewHolder.selectedItem = eventItem;
        // Style 3 is DateFormat.SHORT, in the device's default locale.
        DateFormat dateInstance = DateFormat.getDateInstance(3, Locale.getDefault());
        Date startDate = eventItem.eventStartDate;
        // A missing date prints as empty. With both dates null the row reads " - ".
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
        ((TextView) eventViewHolder.binding.i).setText(eventItem.eventName);
        ((TextView) eventViewHolder.binding.h).setText(startText + " - " + endText);
    }

    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        // attachToRoot must be false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activation_event_list_item, parent, false);
        // missingId follows the lookup in progress, so the exception names the first view not
        // found.
        int missingId = R.id.dates;
        TextView datesView = (TextView) AppHelpers.findChildViewById(view, R.id.dates);
        if (datesView != null) {
            missingId = R.id.name;
            TextView nameView = (TextView) AppHelpers.findChildViewById(view, R.id.name);
            if (nameView != null) {
                androidx.navigation.l_2 binding = new androidx.navigation.l_2((MaterialCardView) view, datesView, nameView);
                return new EventViewHolder(binding, onItemClick);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressWarnings("unchecked")
    public EventListAdapter(SingleArgFunction<? super EventItem, UnitResult> onItemClick) {
        super(EventDiffCallback.INSTANCE);
        this.onItemClick = (SingleArgFunction<EventItem, UnitResult>) onItemClick;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        // The list starts empty.
        this.eventList$delegate = new EventListProperty(emptyList, this);
    }

    public static final class EventViewHolder extends RecyclerView.a0_2 {
        /**
         * Set on every bind, and null until the first bind.
         */
        public EventItem selectedItem;
        public final androidx.navigation.l_2 binding;
        public final SingleArgFunction<EventItem, UnitResult> onOptionClickListener;

        @SuppressWarnings("unchecked")
        public EventViewHolder(androidx.navigation.l_2 binding, SingleArgFunction<? super EventItem, UnitResult> onOptionClickListener) {
            super((MaterialCardView) binding.g);
            Checks.checkParameterNotNull(onOptionClickListener, "onOptionClickListener");
            this.binding = binding;
            this.onOptionClickListener = (SingleArgFunction<EventItem, UnitResult>) onOptionClickListener;
            ((MaterialCardView) binding.g).setOnClickListener(new ClickHandler(this));
        }
    }

    public static final class EventDiffCallback extends r_2.d_2 {
        public static final EventDiffCallback INSTANCE = new EventDiffCallback();

        @Override
        public boolean a(Object oldItem, Object newItem) {
            // Compares whole items, so any field change counts as a difference.
            return Checks.areEqual((EventItem) oldItem, (EventItem) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            // Compares only eventDomain, which serves as the item's identity.
            EventItem eventItem = (EventItem) oldItem;
            EventItem eventItem2 = (EventItem) newItem;
            return Checks.areEqual(eventItem.eventDomain, eventItem2.eventDomain);
        }
    }
}
