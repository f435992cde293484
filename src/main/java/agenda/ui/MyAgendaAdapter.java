/*
 * Feeds the my agenda RecyclerView with AgendaRow values. Assigning sessions through
 * sessionListDelegate makes SessionListObservable build rows and call submitList, and ListAdapter
 * diffs them with DiffCallback. Each row's type ordinal doubles as the view type, which
 * onCreateViewHolder maps to one of five layouts and a matching holder. Only day and event holders
 * receive data when bound; event rows also get fresh click listeners and a starred tag that
 * ItemClickListener and StarUpdateAction read and update. The Glide manager and both callbacks are
 * handed to every event holder when it is created.
 */
package agenda.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.myAgenda.RowType;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import databinding.DayBinding;
import databinding.EmptyBinding;
import databinding.EventBinding;
import databinding.SpaceItemBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Adapter for the my agenda screen. Displays the agenda items, with a header or a divider for
 * each day.
 */
public final class MyAgendaAdapter
    extends ListAdapter<AgendaRow, RecyclerView.ViewHolder> {

    /**
     * Reflection handle for the sessionList property. Entry 0, the only entry, must be passed as
     * the property argument whenever sessionListDelegate is read or written, as the observer and
     * the row builder do.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(MyAgendaAdapter.class, "sessionList",
                    "getSessionList()Ljava/util/List;", 0))};
    /**
     * A single image loader, shared by every event holder this adapter creates.
     */
    public final RequestManager glide;
    /**
     * Called with the item, the flipped starred state and a callback to run with the resulting
     * state.
     */
    public final Function3<MyAgendaItem, Boolean, Function1<? super Boolean, Unit>, Unit> onStarClick;
    /**
     * Called with the item when the body of an event row is tapped.
     */
    public final Function1<MyAgendaItem, Unit> onOptionClick;
    /**
     * Holds the session list; every change rebuilds the rows.
     */
    public final ReadWriteProperty sessionListDelegate;

    /**
     * The view type is the ordinal of the row's type, so the switch cases in onCreateViewHolder
     * follow the declaration order of that enum.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    /**
     * Binding depends on both the holder class and the row class. Space, divider and empty holders
     * get nothing, and a holder paired with another row kind is left unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgendaRow item = getItem(position);
        if (holder instanceof DayViewHolder) {
            DayViewHolder dayHolder = (DayViewHolder) holder;
            if (item instanceof DayItem) {
                // The formatter is fetched on every bind with the current default locale. FULL
                // style gives a long date, such as weekday, month, day and year, in that locale's
                // order.
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
                dayHolder.binding.date.setText(dateFormat.format(((DayItem) item).data));
            }
        } else if (holder instanceof EventViewHolder) {
            EventViewHolder eventHolder = (EventViewHolder) holder;
            if (item instanceof ItemRow) {
                // SHORT style shows hours and minutes only, so an event from 9:00 to 10:30 shows
                // as "9:00 AM - 10:30 AM" in a US locale.
                DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
                // Listeners are replaced on every bind so a recycled holder never reports the item
                // it showed before. Kind 0 handles the row tap and kind 1 the star tap.
                eventHolder.binding.getRoot().setOnClickListener(new ItemClickListener(eventHolder, item, 0));
                eventHolder.binding.star.setOnClickListener(new ItemClickListener(eventHolder, item, 1));
                ItemRow row = (ItemRow) item;
                String imageUrl = row.data.imageUrl;
                if (imageUrl != null) {
                    // DATA caches the original downloaded bytes on disk, and centerCrop fills the
                    // image view and crops any overflow.
                    eventHolder.glide.load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .centerCrop()
                            .into(eventHolder.binding.image);
                }
                // A recycled row drops the previous event's picture.
                if (imageUrl == null) {
                    eventHolder.glide.clear(eventHolder.binding.image);
                }
                ImageView star = eventHolder.binding.star;
                boolean starred = row.data.isStarred;
                // The tag records the state now shown; ItemClickListener reads and flips it on the
                // next star tap.
                star.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(starred));
                star.setImageResource(starred ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
                eventHolder.binding.name.setText(row.data.name);
                eventHolder.binding.time.setText(
                        timeFormat.format(row.data.startTs) + " - " + timeFormat.format(row.data.endTs));
                eventHolder.binding.location.setText(row.data.location);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Indexing values() throws ArrayIndexOutOfBoundsException for an unknown view type before
        // the switch is reached. Cases run 0 space, 1 divider, 2 day header, 3 event, 4 empty
        // state.
        int ordinal = RowType.values()[viewType].ordinal();
        switch (ordinal) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_my_agenda_space, parent, false);
                // Fails at once with a NullPointerException labelled rootView if inflation
                // returned null.
                Objects.requireNonNull(view, "rootView");
                return new SpaceViewHolder(new SpaceItemBinding(view, 1));
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_my_agenda_divider, parent, false);
                Objects.requireNonNull(view, "rootView");
                // The divider reuses the space binding class with its own layout.
                return new DividerViewHolder(new SpaceItemBinding(view, 0));
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_my_agenda_day, parent, false);
                // The date child is required; if it is missing, the thrown message ends with that
                // id's resource name.
                TextView date = ViewBindings.findChildViewById(view, R.id.date);
                if (date == null) {
                    String resourceName = view.getResources().getResourceName(R.id.date);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The cast requires the root of the day layout to be a LinearLayout.
                return new DayViewHolder(new DayBinding((LinearLayout) view, date, 0));
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_my_agenda_item, parent, false);
                // id of the first child view that could not be found
                int missingId = R.id.image;
                // missingId moves forward just before each lookup, so a failed lookup leaves it
                // naming that child. If image and location are found but location_icon is not, the
                // exception reports location_icon.
                ImageView image = ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = R.id.location;
                    TextView location = ViewBindings.findChildViewById(view, R.id.location);
                    if (location != null) {
                        missingId = R.id.location_icon;
                        ImageView locationIcon = ViewBindings.findChildViewById(view, R.id.location_icon);
                        if (locationIcon != null) {
                            missingId = R.id.name;
                            TextView name = ViewBindings.findChildViewById(view, R.id.name);
                            if (name != null) {
                                missingId = R.id.star;
                                ImageView star = ViewBindings.findChildViewById(view, R.id.star);
                                if (star != null) {
                                    missingId = R.id.time;
                                    TextView time = ViewBindings.findChildViewById(view, R.id.time);
                                    if (time != null) {
                                        missingId = R.id.time_icon;
                                        ImageView timeIcon = ViewBindings.findChildViewById(view, R.id.time_icon);
                                        if (timeIcon != null) {
                                            // All seven children were found; the cast requires the
                                            // root of the item layout to be a ConstraintLayout.
                                            EventBinding binding = new EventBinding((ConstraintLayout) view, image,
                                                    location, locationIcon, name, star, time, timeIcon, 0);
                                            // The holder receives the adapter's loader and
                                            // callbacks so its click listeners can reach them
                                            // through the holder alone.
                                            return new EventViewHolder(glide, binding, onStarClick, onOptionClick);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_my_agenda_empty, parent, false);
                Objects.requireNonNull(view, "rootView");
                return new EmptyViewHolder(new EmptyBinding((ConstraintLayout) view, 0));
            }
            default:
                // Reached for any ordinal above 4.
                throw new NoWhenBranchMatchedException();
        }
    }

    public MyAgendaAdapter(RequestManager glide,
            Function3<? super MyAgendaItem, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onStarClick,
            Function1<? super MyAgendaItem, Unit> onOptionClick) {
        // The shared DiffCallback instance decides how each submitted list is compared with the
        // current one.
        super(DiffCallback.INSTANCE);
        this.glide = glide;
        // The unchecked casts only narrow the wildcard types; the same function objects are
        // stored.
        this.onStarClick = (Function3<MyAgendaItem, Boolean, Function1<? super Boolean, Unit>, Unit>) (Function3) onStarClick;
        this.onOptionClick = (Function1<MyAgendaItem, Unit>) onOptionClick;
        // ObservableProperty stores this initial empty list without calling afterChange. No rows,
        // not even the empty-state row, exist until the first assignment.
        sessionListDelegate = new SessionListObservable(CollectionsKt.emptyList(), this);
    }

    /**
     * View holder for rows displaying [SpaceItem]s.
     */
    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(SpaceItemBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * View holder for rows displaying [DividerItem]s.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(SpaceItemBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * View holder for rows displaying [EmptyItem]s.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(EmptyBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * View holder for rows displaying [DayItem]s
     */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        public final DayBinding binding;

        public DayViewHolder(DayBinding binding) {
            // The binding is kept because onBindViewHolder writes the formatted date into it.
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * ViewHolder for the [ItemRow] items
     */
    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are kept on the holder so ItemClickListener, given only the holder, can reach the
         * loader and both callbacks.
         */
        public final RequestManager glide;
        public final EventBinding binding;
        public final Function3<MyAgendaItem, Boolean, Function1<? super Boolean, Unit>, Unit> onStarClick;
        public final Function1<MyAgendaItem, Unit> onOptionClick;

        public EventViewHolder(RequestManager glide, EventBinding binding,
                Function3<? super MyAgendaItem, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onStarClick,
                Function1<? super MyAgendaItem, Unit> onOptionClick) {
            super(binding.getRoot());
            this.glide = glide;
            this.binding = binding;
            this.onStarClick = (Function3<MyAgendaItem, Boolean, Function1<? super Boolean, Unit>, Unit>) (Function3) onStarClick;
            this.onOptionClick = (Function1<MyAgendaItem, Unit>) onOptionClick;
        }
    }

    /**
     * It holds no state, so one INSTANCE serves every adapter.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<AgendaRow> {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areContentsTheSame(AgendaRow oldItem, AgendaRow newItem) {
            // Objects.equals also treats two nulls as equal, so it needs no null check.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(AgendaRow oldItem, AgendaRow newItem) {
            // Rows with equal ids count as the same row, so an update to one animates as a
            // change rather than a removal and insert.
            return oldItem.getId() == newItem.getId();
        }
    }
}
