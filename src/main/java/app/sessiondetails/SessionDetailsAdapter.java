/*
 * Shows one session's details as a list of typed rows. The data and isStarred properties are held
 * by two observable delegates. Setting isStarred copies the flag into the data, and setting data
 * rebuilds the row list and submits it; the list base class then diffs old and new rows with
 * DiffCallback. Each row type's ordinal is its view type: onCreateViewHolder inflates the matching
 * layout and wraps its child views in a holder, and onBindViewHolder fills that holder from the
 * row at its position. The image loader and the star callback are given once and handed to the
 * holders that need them.
 */
package app.sessiondetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;

import databinding.DayListBinding;
import databinding.ContentRowBinding;
import databinding.PresenterItemBinding;
import databinding.SpaceItemBinding;
import databinding.TimeLocationItemBinding;
import databinding.TitleItemBinding;
import app.activation.ClickHandler;
import ui.util.ViewUtilsKt;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class SessionDetailsAdapter extends ListAdapter<SessionDetailsState, RecyclerView.ViewHolder> {
    /**
     * Image loader passed to every presenter holder this adapter creates.
     */
    public final RequestManager glide;
    /**
     * Star-click callback taking a Boolean; the adapter only hands it to each title holder it
     * creates.
     */
    public final Function1<Boolean, Unit> onStarClick;
    /**
     * Backs the data property; setting it rebuilds and submits every row.
     */
    public final ReadWriteProperty dataDelegate;
    /**
     * Backs the isStarred property; setting it to non-null rewrites the data with that flag, which
     * in turn rebuilds the rows.
     */
    public final ReadWriteProperty starredDelegate;


    /**
     * Property references passed to the delegates' getValue and setValue: index 0 is data and
     * index 1 is isStarred. Both delegates look values up by these indexes, so the order must stay
     * fixed.
     */
    public static final KProperty[] PROPERTIES = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionDetailsAdapter.class, "data", "getData()Lcom/ralrolor/android/ui/event/agenda/sessionDetails/SessionDetailsData;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SessionDetailsAdapter.class, "isStarred", "isStarred()Ljava/lang/Boolean;", 0))};

    public SessionDetailsAdapter(RequestManager glide, Function1<? super Boolean, Unit> onStarClick) {
        // The single DiffCallback instance decides which rows changed each time a new list is
        // submitted.
        super(SessionDetailsAdapter.DiffCallback.INSTANCE);
        this.glide = glide;
        this.onStarClick = (Function1<Boolean, Unit>) onStarClick;
        // Both properties start as null, so the list is empty until data is set.
        this.dataDelegate = new SessionDetailsAdapter$special$$inlined$observable$1(null, this);
        this.starredDelegate = new SessionDetailsAdapter$special$$inlined$observable$2(null, this);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row type's ordinal; for example, a row whose type has ordinal 2 is
        // handled by case 2 in onCreateViewHolder.
        return getItem(position).getType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // values()[viewType].ordinal() gives back viewType itself. An out-of-range value throws
        // from the array access, and an ordinal above 6 reaches the default branch. The cases pair
        // ordinals with layouts: 0 title, 1 presenter, 2 time, 3 location, 4 description, 5
        // separator, 6 space. Reordering SessionRowType would therefore hand rows to the wrong
        // holders.
        switch (SessionRowType.values()[viewType].ordinal()) {
            case 0: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_title, parent, false);
                // missingId holds the id being looked up, so the exception below names the first
                // required child view the layout lacks.
                int missingId = R.id.name;
                TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                if (name != null) {
                    missingId = R.id.star;
                    ImageView star = ViewBindings.findChildViewById(rootView, R.id.star);
                    if (star != null) {
                        // Needs both a name TextView and a star ImageView; the root is cast to
                        // LinearLayout, so the title layout's root must be one.
                        TitleItemBinding binding = new TitleItemBinding((LinearLayout) rootView, name, star);
                        return new SessionDetailsAdapter.TitleViewHolder(binding, this.onStarClick);
                    }
                }
                // Reached only when a required child view is missing from the inflated layout.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 1: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_presenter, parent, false);
                // Each failed lookup leaves missingId set to its own id before falling through to
                // the throw.
                int missingId;
                ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    TextView jobTitleAndCompany = ViewBindings.findChildViewById(rootView, R.id.job_title_and_company);
                    if (jobTitleAndCompany != null) {
                        missingId = R.id.name;
                        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                        if (name != null) {
                            missingId = R.id.separator;
                            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                            if (separator != null) {
                                // The root is cast to ConstraintLayout, so the presenter layout's
                                // root must be one.
                                PresenterItemBinding binding = new PresenterItemBinding((ConstraintLayout) rootView, image, jobTitleAndCompany, name, separator);
                                return new SessionDetailsAdapter.SpeakerViewHolder(this.glide, binding);
                            }
                        }
                    } else {
                        missingId = R.id.job_title_and_company;
                    }
                } else {
                    missingId = R.id.image;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 2: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_time, parent, false);
                int missingId = R.id.time;
                TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
                if (time != null) {
                    missingId = R.id.time_icon;
                    ImageView timeIcon = ViewBindings.findChildViewById(rootView, R.id.time_icon);
                    if (timeIcon != null) {
                        LinearLayout layout = (LinearLayout) rootView;
                        TimeLocationItemBinding binding = new TimeLocationItemBinding(layout, time, timeIcon, layout, 1);
                        return new SessionDetailsAdapter.TimeViewHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 3: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_location, parent, false);
                int missingId = R.id.location;
                TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
                if (location != null) {
                    missingId = R.id.location_icon;
                    ImageView locationIcon = ViewBindings.findChildViewById(rootView, R.id.location_icon);
                    if (locationIcon != null) {
                        LinearLayout layout = (LinearLayout) rootView;
                        TimeLocationItemBinding binding = new TimeLocationItemBinding(layout, location, locationIcon, layout, 0);
                        return new SessionDetailsAdapter.LocationViewHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 4: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_description, parent, false);
                // The layout's root view is itself the description TextView, so the binding holds
                // it twice, as root and as content.
                Objects.requireNonNull(rootView, "rootView");
                TextView description = (TextView) rootView;
                ContentRowBinding binding = new ContentRowBinding(description, description);
                return new SessionDetailsAdapter.DescriptionViewHolder(binding);
            }
            case 5: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_separator, parent, false);
                Objects.requireNonNull(rootView, "rootView");
                // The root LinearLayout serves as both root and content of the binding; separator
                // rows have nothing to bind.
                LinearLayout layout = (LinearLayout) rootView;
                ContentRowBinding binding = new ContentRowBinding(layout, layout);
                return new SessionDetailsAdapter.SeparatorViewHolder(binding);
            }
            case 6: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_space, parent, false);
                Objects.requireNonNull(rootView, "rootView");
                SpaceItemBinding binding = new SpaceItemBinding(rootView, 2);
                return new SessionDetailsAdapter.SpaceViewHolder(binding);
            }
            default:
                // Thrown for a valid ordinal that has no case here, such as a row type added to
                // SessionRowType without a layout.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each branch needs both the holder class and the item class to match. A holder whose item
        // is of another class falls through and is left unchanged. The separator branch is the
        // exception, since it checks only the holder.
        SessionDetailsState item = getItem(position);
        if (holder instanceof SessionDetailsAdapter.TitleViewHolder && item instanceof TitleItem) {
            SessionDetailsAdapter.TitleViewHolder titleViewHolder = (SessionDetailsAdapter.TitleViewHolder) holder;
            TitleItem titleItem = (TitleItem) item;
            Intrinsics.checkNotNullParameter(titleItem, "item");
            titleViewHolder.binding.name.setText(titleItem.text);
            ImageView imageView = titleViewHolder.binding.star;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.star");
            boolean tag = titleItem.isStarred;
            // Stores the current starred state on the star view under the tag_image_is_starred
            // key, alongside the icon chosen from the same value.
            imageView.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(tag));
            imageView.setImageResource(tag ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
            // A new ClickHandler wrapping this holder is set on every bind, replacing the one left
            // from the row previously shown.
            titleViewHolder.binding.star.setOnClickListener(new ClickHandler(titleViewHolder));
        } else if (holder instanceof SessionDetailsAdapter.SpeakerViewHolder && item instanceof PresenterItem) {
            SessionDetailsAdapter.SpeakerViewHolder speakerViewHolder = (SessionDetailsAdapter.SpeakerViewHolder) holder;
            PresenterItem presenterItem = (PresenterItem) item;
            Intrinsics.checkNotNullParameter(presenterItem, "item");
            ((TextView) speakerViewHolder.binding.name).setText(presenterItem.name);
            // Joins the non-null job title and company with a comma and a space. Job title "Lead"
            // with no company gives "Lead", both fields give "Lead, Studio", and neither gives an
            // empty string. A limit of -1 means no truncation.
            speakerViewHolder.binding.jobTitleAndCompany.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{presenterItem.jobTitle, presenterItem.company}), ", ", "", "", -1, "...", null));
            TextView jobTitleView = (TextView) speakerViewHolder.binding.jobTitleAndCompany;
            CharSequence text = jobTitleView.getText();
            String textString;
            if (text != null) {
                textString = text.toString();
            } else {
                textString = null;
            }

            // Visibility becomes 0 (VISIBLE) when the joined text has a non-whitespace character
            // and 8 (GONE) otherwise. A presenter with neither field set therefore takes no space
            // for that line.
            boolean visible = true;
            int blank;
            if (textString != null && !StringsKt.isBlank(textString)) {
                blank = 0;
            } else {
                blank = 1;
            }

            if (blank != 0) {
                visible = false;
            }

            int visibility;
            if (visible) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            jobTitleView.setVisibility(visibility);
            String image = presenterItem.image;
            if (image != null) {
                // DATA disk caching keeps the downloaded source data, and the photo is
                // center-cropped to fill the image view.
                speakerViewHolder.glide.load(image).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop().into(speakerViewHolder.binding.image);
            }
            // A recycled row drops the previous presenter's photo.
            if (image == null) {
                speakerViewHolder.glide.clear(speakerViewHolder.binding.image);
            }

        } else if (holder instanceof SessionDetailsAdapter.TimeViewHolder && item instanceof TimeItem) {
            SessionDetailsAdapter.TimeViewHolder timeViewHolder = (SessionDetailsAdapter.TimeViewHolder) holder;
            TimeItem timeItem = (TimeItem) item;
            Intrinsics.checkNotNullParameter(timeItem, "item");
            // Style 3 is DateFormat.SHORT in the default locale, and the formatter uses the
            // default time zone. On a US English device this gives, for example, "9:00 AM - 10:30
            // AM".
            DateFormat dateFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
            timeViewHolder.binding.text.setText(dateFormat.format(timeItem.startTs) + " - " + dateFormat.format(timeItem.endTs));
        } else if (holder instanceof SessionDetailsAdapter.LocationViewHolder && item instanceof LocationItem) {
            SessionDetailsAdapter.LocationViewHolder locationViewHolder = (SessionDetailsAdapter.LocationViewHolder) holder;
            LocationItem locationItem = (LocationItem) item;
            Intrinsics.checkNotNullParameter(locationItem, "item");
            locationViewHolder.binding.text.setText(locationItem.text);
        } else if (holder instanceof SessionDetailsAdapter.SeparatorViewHolder) {
            // Separator rows have no content to bind.
        }
        else if (holder instanceof SessionDetailsAdapter.DescriptionViewHolder && item instanceof DescriptionItem) {
            SessionDetailsAdapter.DescriptionViewHolder descriptionViewHolder = (SessionDetailsAdapter.DescriptionViewHolder) holder;
            DescriptionItem descriptionItem = (DescriptionItem) item;
            Intrinsics.checkNotNullParameter(descriptionItem, "item");
            TextView description = (TextView) descriptionViewHolder.binding.content;
            Intrinsics.checkNotNullExpressionValue(description, "binding.description");
            // The description is an HTML string handed to setHtmlText rather than set as plain
            // text.
            ViewUtilsKt.setHtmlText(description, descriptionItem.html);

        } else {
            boolean isSpace = holder instanceof SessionDetailsAdapter.SpaceViewHolder;
        }

    }


    public static final class DescriptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding whose content view is the TextView that receives the HTML description.
         */
        public final ContentRowBinding binding;

        public DescriptionViewHolder(ContentRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }




    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {

        /**
         * Space rows keep no binding; the holder only needs the root view.
         */
        public SpaceViewHolder(SpaceItemBinding binding) {
            super(binding.getRoot());
        }
    }


    public static final class SeparatorViewHolder extends RecyclerView.ViewHolder {

        public SeparatorViewHolder(ContentRowBinding binding) {
            super(binding.root);
        }
    }

    // Handles binding for title
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Equals the ordinal of the case that creates this holder in onCreateViewHolder.
         */
        public static final int VIEW_TYPE;

        public final TitleItemBinding binding;

        /**
         * Same callback instance the adapter holds; every title holder shares it.
         */
        public final Function1<Boolean, Unit> onStarClick;

        public TitleViewHolder(TitleItemBinding binding, Function1<? super Boolean, Unit> onStarClick) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(onStarClick, "onStarClick");
            this.binding = binding;
            this.onStarClick = (Function1<Boolean, Unit>) onStarClick;
        }


        static {
            VIEW_TYPE = 0;
        }
    }

    public static final class LocationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the location layout; its text view shows the location string.
         */
        public final TimeLocationItemBinding binding;

        public LocationViewHolder(TimeLocationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }


    public static final class TimeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the time layout; its text view shows the formatted start and end times.
         */
        public final TimeLocationItemBinding binding;

        public TimeViewHolder(TimeLocationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }


    }

    public static final class SpeakerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The adapter's shared image loader, used on bind to load or clear the presenter photo.
         */
        public final RequestManager glide;
        public final PresenterItemBinding binding;


        public SpeakerViewHolder(RequestManager glide, PresenterItemBinding binding) {
            super((ConstraintLayout) binding.root);
            Intrinsics.checkNotNullParameter(glide, "glide");
            this.glide = glide;
            this.binding = binding;
        }
    }

    /**
     * areContentsTheSame treats rows as having the same content only when they are fully equal.
     * areItemsTheSame matches rows by getId(), which every row class shown returns as its id. Each row type gets a fixed
     * default id, e.g. -3 for time. The time row is therefore matched across updates and rebinds
     * only when its times change. Both space rows have id -7 and compare equal.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        /**
         * Holds no state, so one shared instance serves every adapter.
         */
        public static final DiffCallback INSTANCE = new DiffCallback();


        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // For TitleItem, TimeItem and SpaceItem, equals requires the same class and all fields
            // equal. For example, a title row whose isStarred flips counts as changed and is
            // rebound.
            return Intrinsics.areEqual((SessionDetailsState) oldItem, (SessionDetailsState) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            SessionDetailsState oldValue = (SessionDetailsState) oldItem;
            SessionDetailsState newValue = (SessionDetailsState) newItem;
            return oldValue.getId() == newValue.getId();
        }

    }

}
