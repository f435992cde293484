/*
 * Shows the agenda's sessions in a RecyclerView as typed rows: spacers, session or break rows, and
 * dividers between them. Assigning the sessionList property triggers SessionListObserver, which
 * rebuilds the rows and passes them to submitList. DiffCallback then matches rows by id and
 * compares their content with equals. onCreateViewHolder picks a layout and holder from the view
 * type, which is the ordinal of the row's SessionItemType. onBindViewHolder fills session and
 * break rows with text, a Glide image and a star, and wires their clicks to the two callbacks
 * given to the constructor.
 */
package agenda.session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.sessionList.SessionItemType;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.viewbinding.ViewBindings;

import databinding.SessionRowBinding;
import databinding.SpaceItemBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import logging.LogRouter;
import timber.log.Timber;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import kotlin.Unit;

import java.util.List;

public final class SessionListAdapter extends ListAdapter<SessionListItem, RecyclerView.ViewHolder> {
    /**
     * Property descriptor for sessionList. The observer passes properties[0] as the key when it
     * reads the current list from the delegate.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionListAdapter.class, "sessionList", "getSessionList()Ljava/util/List;", 0))};
    public final RequestManager glide;
    /**
     * Receives the session, the requested starred state and a function that applies a starred
     * value to the tapped star view. It is handed unchanged to every row holder.
     */
    public final Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit> onStarClick;
    /**
     * Receives the session of a tapped row; it is handed unchanged to every row holder.
     */
    public final Function1<SessionData, Unit> onOptionClick;
    /**
     * Stores the session list. Writes go through SessionListObserver, whose afterChange rebuilds
     * and submits the displayed rows.
     */
    public final ReadWriteProperty sessionListDelegate;

    /**
     * Holds the views of a break row and the callbacks that BreakClickListener invokes. It has no
     * bind logic of its own; onBindViewHolder fills it.
     */
    public static final class BreakViewHolder extends RecyclerView.ViewHolder {
        public final RequestManager glide;
        public final SessionRowBinding binding;
        public final Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit> onStarClick;
        public final Function1<SessionData, Unit> onOptionClick;

        public BreakViewHolder(RequestManager glide, SessionRowBinding binding, Function3<? super SessionData, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onStarClickListener, Function1<? super SessionData, Unit> onOptionClickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(glide, "glide");
            Intrinsics.checkNotNullParameter(onStarClickListener, "onStarClickListener");
            Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
            this.glide = glide;
            this.binding = binding;
            // The double cast only narrows the wildcard callback type to the field's type.
            // Generics are erased, so nothing is checked at runtime.
            this.onStarClick = (Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit>) (Function3) onStarClickListener;
            this.onOptionClick = (Function1<SessionData, Unit>) onOptionClickListener;
        }
    }

    /**
     * Holder for the blank spacer rows; onBindViewHolder matches neither of its branches for it,
     * so the inflated layout shows as is.
     */
    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(SpaceItemBinding spaceItemBinding) {
            super(spaceItemBinding.getRoot());
        }
    }

    /**
     * Holder for the separator between sessions. Like SpaceViewHolder, onBindViewHolder leaves it
     * untouched.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(SpaceItemBinding spaceItemBinding) {
            super(spaceItemBinding.getRoot());
        }
    }

    /**
     * Same shape as BreakViewHolder but for ordinary session rows, whose clicks go through
     * StarClickListener instead.
     */
    public static final class SessionViewHolder extends RecyclerView.ViewHolder {
        public final RequestManager glide;
        public final SessionRowBinding binding;
        public final Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit> onStarClick;
        public final Function1<SessionData, Unit> onOptionClick;

        public SessionViewHolder(RequestManager glide, SessionRowBinding binding, Function3<? super SessionData, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onStarClickListener, Function1<? super SessionData, Unit> onOptionClickListener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(glide, "glide");
            Intrinsics.checkNotNullParameter(onStarClickListener, "onStarClickListener");
            Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
            this.glide = glide;
            this.binding = binding;
            this.onStarClick = (Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit>) (Function3) onStarClickListener;
            this.onOptionClick = (Function1<SessionData, Unit>) onOptionClickListener;
        }
    }

    /**
     * Tells ListAdapter how to diff two row lists. Identity is by getId and content by equals, so
     * a session row matches its earlier version by id, and any SessionData change marks it
     * changed.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        /**
         * One shared instance is enough because the callback holds no state.
         */
        public static final DiffCallback instance = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((SessionListItem) oldItem, (SessionListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            SessionListItem oldListItem = (SessionListItem) oldItem;
            SessionListItem newListItem = (SessionListItem) newItem;
            // Rows of different classes with equal ids count as the same item here.
            // areContentsTheSame then reports them as changed because each equals checks the
            // class.
            return oldListItem.getId() == newListItem.getId();
        }
    }

    public SessionListAdapter(RequestManager glide, Function3<? super SessionData, ? super Boolean, ? super Function1<? super Boolean, Unit>, Unit> onStarClick, Function1<? super SessionData, Unit> onOptionClick) {
        // ListAdapter needs the diff callback at construction to run submitList diffs.
        super(DiffCallback.instance);
        this.glide = glide;
        this.onStarClick = (Function3<SessionData, Boolean, Function1<? super Boolean, Unit>, Unit>) (Function3) onStarClick;
        this.onOptionClick = (Function1<SessionData, Unit>) onOptionClick;
        List emptyList = CollectionsKt.emptyList();
        // Starts from an empty list. ObservableProperty does not call afterChange for the initial
        // value, so the adapter shows no rows until sessionList is first assigned.
        this.sessionListDelegate = new SessionListObserver(emptyList, this);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the enum ordinal as the view type, and onCreateViewHolder maps it back through
        // the enum, so the enum's order decides which layout each row gets.
        return getItem(position).getItemType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int breakStarIcon;
        int starIcon;
        Intrinsics.checkNotNullParameter(holder, "holder");
        SessionListItem sessionListItem = getItem(position);
        // Dispatches on the holder's class; spacer and divider holders match neither branch and
        // need no data.
        if (holder instanceof SessionViewHolder) {
            SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(sessionListItem, "item");
            Intrinsics.checkNotNullParameter(sessionListItem, "item");
            // A holder should receive only its own row class. On a mismatch the item is logged and
            // the recycled views keep whatever they showed before.
            if (sessionListItem instanceof SessionEntry) {
                // Style 3 is DateFormat.SHORT in the device locale; a new formatter is created on
                // each bind.
                DateFormat timeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
                // Listeners are replaced on every bind so they capture the current item rather
                // than one from a recycled row. Kind 0 goes on the row root and kind 1 on the
                // star.
                sessionViewHolder.binding.getRoot().setOnClickListener(new StarClickListener(sessionViewHolder, sessionListItem, 0));
                sessionViewHolder.binding.star.setOnClickListener(new StarClickListener(sessionViewHolder, sessionListItem, 1));
                SessionEntry sessionEntry = (SessionEntry) sessionListItem;
                String imageUrl = sessionEntry.data.imageUrl;
                // No request is made for a null URL; the line after it hides the image view in
                // that case.
                if (imageUrl != null) {
                    // DiskCacheStrategy.DATA caches the original downloaded data on disk, and
                    // centerCrop scales the image to fill the view.
                    sessionViewHolder.glide.load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(sessionViewHolder.binding.image);
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a row without an image keeps the
                // image's space in the layout instead of collapsing it.
                sessionViewHolder.binding.image.setVisibility(sessionEntry.data.imageUrl != null ? 0 : 4);
                ImageView star = sessionViewHolder.binding.star;
                Intrinsics.checkNotNullExpressionValue(star, "binding.star");
                boolean isStarred = sessionEntry.data.isStarred;
                // The tag records the starred state shown, so a click listener can compute the
                // opposite from the view alone; a later tag write can replace it.
                star.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(isStarred));
                if (isStarred) {
                    starIcon = R.mipmap.ic_star_marked;
                } else {
                    starIcon = R.mipmap.ic_star_unmarked;
                }
                star.setImageResource(starIcon);
                sessionViewHolder.binding.name.setText(sessionEntry.data.name);
                // Shows the start and end times in the same short style, joined by " - ".
                sessionViewHolder.binding.time.setText(timeFormat.format(sessionEntry.data.startTime) + " - " + timeFormat.format(sessionEntry.data.endTime));
                sessionViewHolder.binding.location.setText(sessionEntry.data.location);
            } else {
                Timber.i(Intrinsics.stringPlus("Excepted Item but got: ", sessionListItem));
            }
        } else if (holder instanceof BreakViewHolder) {
            BreakViewHolder breakViewHolder = (BreakViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(sessionListItem, "item");
            Intrinsics.checkNotNullParameter(sessionListItem, "item");
            // Mirrors the session branch for break rows, with BreakClickListener in place of
            // StarClickListener.
            if (sessionListItem instanceof BreakEntry) {
                DateFormat breakTimeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
                // The root click goes to onOptionClick. The star click goes to onStarClick,
                // together with a StarTagUpdater bound to the star view.
                breakViewHolder.binding.getRoot().setOnClickListener(new BreakClickListener(breakViewHolder, sessionListItem, 0));
                breakViewHolder.binding.star.setOnClickListener(new BreakClickListener(breakViewHolder, sessionListItem, 1));
                BreakEntry breakEntry = (BreakEntry) sessionListItem;
                String breakImageUrl = breakEntry.data.imageUrl;
                if (breakImageUrl != null) {
                    breakViewHolder.glide.load(breakImageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(breakViewHolder.binding.image);
                }
                breakViewHolder.binding.image.setVisibility(breakEntry.data.imageUrl != null ? 0 : 4);
                ImageView breakStar = breakViewHolder.binding.star;
                Intrinsics.checkNotNullExpressionValue(breakStar, "binding.star");
                boolean breakStarred = breakEntry.data.isStarred;
                // This is the tag that BreakClickListener reads on the next tap and that
                // StarTagUpdater rewrites when the star callback invokes it.
                breakStar.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(breakStarred));
                if (breakStarred) {
                    breakStarIcon = R.mipmap.ic_star_marked;
                } else {
                    breakStarIcon = R.mipmap.ic_star_unmarked;
                }
                breakStar.setImageResource(breakStarIcon);
                breakViewHolder.binding.name.setText(breakEntry.data.name);
                breakViewHolder.binding.time.setText(breakTimeFormat.format(breakEntry.data.startTime) + " - " + breakTimeFormat.format(breakEntry.data.endTime));
                breakViewHolder.binding.location.setText(breakEntry.data.location);
            } else {
                Timber.i(Intrinsics.stringPlus("Excepted Break but got: ", sessionListItem));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Maps the view type back through the enum. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException before any branch runs.
        int ordinal = SessionItemType.values()[viewType].ordinal();
        // View type 0 inflates the spacer layout.
        if (ordinal == 0) {
            View spaceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_agenda_session_list_space, viewGroup, false);
            Objects.requireNonNull(spaceView, "rootView");
            return new SpaceViewHolder(new SpaceItemBinding(spaceView, 4));
        } else if (ordinal == 1) {
            View dividerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_agenda_session_list_divider, viewGroup, false);
            Objects.requireNonNull(dividerView, "rootView");
            return new DividerViewHolder(new SpaceItemBinding(dividerView, 3));
        } else {
            // Prefix of the NullPointerException thrown when an inflated row lacks a required
            // child view.
            String str = "Missing required view with ID: ";
            // Ordinal 2 skips this block and builds a session row below. Ordinal 3 builds a break
            // row. Any other ordinal throws NoWhenBranchMatchedException.
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // Break rows have their own layout but share SessionRowBinding with session
                    // rows, so the break layout must also contain all seven child ids looked up
                    // below.
                    View breakView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_agenda_session_list_break, viewGroup, false);
                    // Each lookup records its id first, so a failure reports the first missing view
                    int missingId = R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(breakView, missingId);
                    if (image != null) {
                        missingId = R.id.location;
                        TextView location = (TextView) ViewBindings.findChildViewById(breakView, missingId);
                        if (location != null) {
                            missingId = R.id.location_icon;
                            ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(breakView, missingId);
                            if (locationIcon != null) {
                                missingId = R.id.name;
                                TextView name = (TextView) ViewBindings.findChildViewById(breakView, missingId);
                                if (name != null) {
                                    missingId = R.id.star;
                                    ImageView star = (ImageView) ViewBindings.findChildViewById(breakView, missingId);
                                    if (star != null) {
                                        missingId = R.id.time;
                                        TextView time = (TextView) ViewBindings.findChildViewById(breakView, missingId);
                                        if (time != null) {
                                            missingId = R.id.time_icon;
                                            ImageView timeIcon = (ImageView) ViewBindings.findChildViewById(breakView, missingId);
                                            if (timeIcon != null) {
                                                // Reached only when all seven children are found.
                                                // The holder receives the shared Glide manager and
                                                // both adapter callbacks.
                                                return new BreakViewHolder(this.glide, new SessionRowBinding((ConstraintLayout) breakView, image, location, locationIcon, name, star, time, timeIcon, 1), this.onStarClick, this.onOptionClick);
                                            }
                                        } else {
                                            missingId = R.id.time;
                                        }
                                    } else {
                                        missingId = R.id.star;
                                    }
                                }
                            } else {
                                missingId = R.id.location_icon;
                            }
                        }
                    } else {
                        missingId = R.id.image;
                    }
                    // Names the missing child by its resource name, so a malformed layout fails
                    // here at creation rather than later at bind.
                    throw new NullPointerException(str + breakView.getResources().getResourceName(missingId));
                }
                throw new NoWhenBranchMatchedException();
            }
            // Session rows run the same seven-child lookup as the break branch, against the
            // session item layout.
            View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_agenda_session_list_item, viewGroup, false);
            int rowMissingId = R.id.image;
            ImageView rowImage = (ImageView) ViewBindings.findChildViewById(rowView, rowMissingId);
            if (rowImage != null) {
                rowMissingId = R.id.location;
                TextView rowLocation = (TextView) ViewBindings.findChildViewById(rowView, rowMissingId);
                if (rowLocation != null) {
                    rowMissingId = R.id.location_icon;
                    ImageView rowLocationIcon = (ImageView) ViewBindings.findChildViewById(rowView, rowMissingId);
                    if (rowLocationIcon != null) {
                        rowMissingId = R.id.name;
                        TextView rowName = (TextView) ViewBindings.findChildViewById(rowView, rowMissingId);
                        if (rowName != null) {
                            rowMissingId = R.id.star;
                            ImageView rowStar = (ImageView) ViewBindings.findChildViewById(rowView, rowMissingId);
                            if (rowStar != null) {
                                rowMissingId = R.id.time;
                                TextView rowTime = (TextView) ViewBindings.findChildViewById(rowView, rowMissingId);
                                if (rowTime != null) {
                                    rowMissingId = R.id.time_icon;
                                    ImageView rowTimeIcon = (ImageView) ViewBindings.findChildViewById(rowView, rowMissingId);
                                    if (rowTimeIcon != null) {
                                        // The holder shares the same Glide manager and callbacks
                                        // as break holders, so both kinds of row report to the
                                        // same handlers.
                                        return new SessionViewHolder(this.glide, new SessionRowBinding((ConstraintLayout) rowView, rowImage, rowLocation, rowLocationIcon, rowName, rowStar, rowTime, rowTimeIcon, 2), this.onStarClick, this.onOptionClick);
                                    }
                                } else {
                                    rowMissingId = R.id.time;
                                }
                            } else {
                                rowMissingId = R.id.star;
                            }
                        }
                    } else {
                        rowMissingId = R.id.location_icon;
                    }
                }
            } else {
                rowMissingId = R.id.image;
            }
            // Same failure path as break rows: the message names the first child id that could not
            // be found.
            throw new NullPointerException(str + rowView.getResources().getResourceName(rowMissingId));
        }
    }
}
