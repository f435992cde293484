package app.sessiondetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionRowType;

import databinding.DayListBinding;
import databinding.SpaceItemBinding;
import databinding.TimeLocationItemBinding;
import databinding.TitleItemBinding;
import app.activation.ClickHandler;
import ui.util.ViewUtilsKt;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * List adapter for the session details screen. Each row is a SessionDetailsState, and its row type
 * picks both the layout and the view holder.
 */
public final class SessionDetailsAdapter extends x_2<SessionDetailsState, RecyclerView.a0_2> {
    public final com.bumptech.glide.i_2 glide;
    public final ic.l_2<Boolean, xb.q_2> onStarClick;
    public final lc.b_2 dataDelegate;
    public final lc.b_2 starredDelegate;


    /**
     * Property handles for the two observable delegates: index 0 is the session data and index 1
     * is the starred flag. Both observer classes read and write through these indices, so the
     * order must stay fixed.
     */
    public static final pc.k_2[] PROPERTIES = {jc.w_2.b(new jc.k_2(SessionDetailsAdapter.class, "data", "getData()Lcom/ralrolor/android/ui/event/agenda/sessionDetails/SessionDetailsData;", 0)), jc.w_2.b(new jc.k_2(SessionDetailsAdapter.class, "isStarred", "isStarred()Ljava/lang/Boolean;", 0))};

    public SessionDetailsAdapter(com.bumptech.glide.i_2 glide, ic.l_2<? super Boolean, xb.q_2> onStarClick) {
        super(SessionDetailsAdapter.DiffCallback.INSTANCE);
        this.glide = glide;
        this.onStarClick = (ic.l_2<Boolean, xb.q_2>) onStarClick;
        // Both delegates start as null, so the list stays empty until data is assigned.
        this.dataDelegate = new SessionDetailsAdapter$special$$inlined$observable$1(null, this);
        this.starredDelegate = new SessionDetailsAdapter$special$$inlined$observable$2(null, this);
    }

    /**
     * The view type is the row type's ordinal. e() turns it back into a SessionRowType, so the two
     * must agree.
     */
    @Override
    public int c(int position) {
        return c.f.get(position).getDetails().ordinal();
    }

    @Override
    public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
        hc.a_2.j(parent, "parent");
        // The case numbers are SessionRowType ordinals. Reordering that enum changes which layout
        // each row type inflates. A value outside 0..6 reaches the default branch and throws.
        switch (SessionRowType.values()[viewType].ordinal()) {
            case 0: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_title, parent, false);
                // missingId always holds the id of the view being looked up. If a required child
                // is absent, the exception names the first one the layout lacks.
                int missingId = R.id.name;
                TextView name = (TextView) d.j_2.d(rootView, R.id.name);
                if (name != null) {
                    missingId = R.id.star;
                    ImageView star = (ImageView) d.j_2.d(rootView, R.id.star);
                    if (star != null) {
                        TitleItemBinding binding = new TitleItemBinding((LinearLayout) rootView, name, star);
                        return new SessionDetailsAdapter.TitleViewHolder(binding, this.onStarClick);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 1: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_presenter, parent, false);
                // missingId is set before each lookup, and the else branches cover a missing image
                // or job title view. The exception therefore always names the failing child.
                int missingId;
                ImageView image = (ImageView) d.j_2.d(rootView, R.id.image);
                if (image != null) {
                    TextView jobTitleAndCompany = (TextView) d.j_2.d(rootView, R.id.job_title_and_company);
                    if (jobTitleAndCompany != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) d.j_2.d(rootView, R.id.name);
                        if (name != null) {
                            missingId = R.id.separator;
                            View separator = d.j_2.d(rootView, R.id.separator);
                            if (separator != null) {
                                DayListBinding binding = new DayListBinding((ConstraintLayout) rootView, image, jobTitleAndCompany, name, separator);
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
                TextView time = (TextView) d.j_2.d(rootView, R.id.time);
                if (time != null) {
                    missingId = R.id.time_icon;
                    ImageView timeIcon = (ImageView) d.j_2.d(rootView, R.id.time_icon);
                    if (timeIcon != null) {
                        LinearLayout layout = (LinearLayout) rootView;
                        // Time and location rows share one binding class. Only the trailing
                        // argument differs: 1 here and 0 for location.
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
                TextView location = (TextView) d.j_2.d(rootView, R.id.location);
                if (location != null) {
                    missingId = R.id.location_icon;
                    ImageView locationIcon = (ImageView) d.j_2.d(rootView, R.id.location_icon);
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
                // The description layout's root is the TextView itself, so it is passed as both
                // root and content.
                Objects.requireNonNull(rootView, "rootView");
                TextView description = (TextView) rootView;
                androidx.appcompat.widget.m_2 binding = new androidx.appcompat.widget.m_2(description, description);
                return new SessionDetailsAdapter.DescriptionViewHolder(binding);
            }
            case 5: {
                View rootView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.event_agenda_session_details_list_separator, parent, false);
                Objects.requireNonNull(rootView, "rootView");
                LinearLayout layout = (LinearLayout) rootView;
                androidx.appcompat.widget.m_2 binding = new androidx.appcompat.widget.m_2(layout, layout);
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
                throw new i2.c_2();
        }
    }

    @Override
    public void d(RecyclerView.a0_2 holder, int position) {
        hc.a_2.j(holder, "holder");
        SessionDetailsState item = c.f.get(position);
        if (holder instanceof SessionDetailsAdapter.TitleViewHolder && item instanceof TitleItem) {
            SessionDetailsAdapter.TitleViewHolder titleViewHolder = (SessionDetailsAdapter.TitleViewHolder) holder;
            TitleItem titleItem = (TitleItem) item;
            hc.a_2.j(titleItem, "item");
            titleViewHolder.binding.name.setText(titleItem.text);
            ImageView imageView = titleViewHolder.binding.star;
            hc.a_2.i(imageView, "binding.star");
            boolean tag = titleItem.isStarred;
            // The starred state is stored on the star view under tag_image_is_starred as well as
            // being shown through the icon choice.
            imageView.setTag(R.integer.tag_image_is_starred, Boolean.valueOf(tag));
            imageView.setImageResource(tag ? R.mipmap.ic_star_marked : R.mipmap.ic_star_unmarked);
            // The listener is set again on every bind, replacing the one from the holder's
            // previous row.
            titleViewHolder.binding.star.setOnClickListener(new ClickHandler(titleViewHolder));
        } else if (holder instanceof SessionDetailsAdapter.SpeakerViewHolder && item instanceof PresenterItem) {
            SessionDetailsAdapter.SpeakerViewHolder speakerViewHolder = (SessionDetailsAdapter.SpeakerViewHolder) holder;
            PresenterItem presenterItem = (PresenterItem) item;
            hc.a_2.j(presenterItem, "item");
            ((TextView) speakerViewHolder.binding.name).setText(presenterItem.name);
            ((TextView) speakerViewHolder.binding.jobTitleAndCompany).setText(yb.r_2.r0(va.a_2.D(new String[]{presenterItem.jobTitle, presenterItem.company}), ", ", null, null, 0, null, null, 62));
            // Job title and company are joined with ", ". The line is hidden (8, View.GONE) when
            // the result is null or blank, and shown (0, View.VISIBLE) otherwise.
            TextView jobTitleView = (TextView) speakerViewHolder.binding.jobTitleAndCompany;
            CharSequence text = jobTitleView.getText();
            String textString;
            if (text != null) {
                textString = text.toString();
            } else {
                textString = null;
            }

            boolean visible = true;
            int blank;
            if (textString != null && !xe.n_2.S(textString)) {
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
            // An image is requested only when the presenter has one.
            String image = presenterItem.image;
            if (image != null) {
                ((com.bumptech.glide.h_2) ((com.bumptech.glide.h_2) speakerViewHolder.glide.j(image).j(j5.k_2.c)).e()).E((ImageView) speakerViewHolder.binding.image);
            }

        } else if (holder instanceof SessionDetailsAdapter.TimeViewHolder && item instanceof TimeItem) {
            SessionDetailsAdapter.TimeViewHolder timeViewHolder = (SessionDetailsAdapter.TimeViewHolder) holder;
            TimeItem timeItem = (TimeItem) item;
            hc.a_2.j(timeItem, "item");
            // Style 3 is DateFormat.SHORT, using the default locale and default time zone. In a US
            // English locale this gives e.g. "9:00 AM - 10:30 AM". TimeItem carries no time zone,
            // so the event time zone is not applied here.
            DateFormat dateFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
            timeViewHolder.binding.text.setText(dateFormat.format(timeItem.startTs) + " - " + dateFormat.format(timeItem.endTs));
        } else if (holder instanceof SessionDetailsAdapter.LocationViewHolder && item instanceof LocationItem) {
            SessionDetailsAdapter.LocationViewHolder locationViewHolder = (SessionDetailsAdapter.LocationViewHolder) holder;
            LocationItem locationItem = (LocationItem) item;
            hc.a_2.j(locationItem, "item");
            locationViewHolder.binding.text.setText(locationItem.text);
        } else if (holder instanceof SessionDetailsAdapter.SeparatorViewHolder) {
            // Separator rows have no content to bind.
        }
        else if (holder instanceof SessionDetailsAdapter.DescriptionViewHolder && item instanceof DescriptionItem) {
            SessionDetailsAdapter.DescriptionViewHolder descriptionViewHolder = (SessionDetailsAdapter.DescriptionViewHolder) holder;
            DescriptionItem descriptionItem = (DescriptionItem) item;
            hc.a_2.j(descriptionItem, "item");
            TextView description = (TextView) descriptionViewHolder.binding.h;
            hc.a_2.i(description, "binding.description");
            // The description is HTML and is rendered through setHtmlText rather than plain
            // setText.
            ViewUtilsKt.setHtmlText(description, descriptionItem.html);

        } else {
            boolean isSpace = holder instanceof SessionDetailsAdapter.SpaceViewHolder;
        }

    }


    public static final class DescriptionViewHolder extends RecyclerView.a0_2 {
        public final androidx.appcompat.widget.m_2 binding;

        public DescriptionViewHolder(androidx.appcompat.widget.m_2 binding) {
            super((TextView) binding.g);
            this.binding = binding;
        }
    }




    public static final class SpaceViewHolder extends RecyclerView.a0_2 {

        public SpaceViewHolder(SpaceItemBinding binding) {
            super(binding.getRoot());
        }
    }


    public static final class SeparatorViewHolder extends RecyclerView.a0_2 {

        public SeparatorViewHolder(androidx.appcompat.widget.m_2 binding) {
            super((LinearLayout) binding.g);
        }
    }

    // Handles binding for title
    public static final class TitleViewHolder extends RecyclerView.a0_2 {

        /**
         * Matches case 0 in e().
         */
        public static final int VIEW_TYPE;

        public final TitleItemBinding binding;

        public final ic.l_2<Boolean, xb.q_2> onStarClick;

        public TitleViewHolder(TitleItemBinding binding, ic.l_2<? super Boolean, xb.q_2> onStarClick) {
            super(binding.root);
            hc.a_2.j(onStarClick, "onStarClick");
            this.binding = binding;
            this.onStarClick = (ic.l_2<Boolean, xb.q_2>) onStarClick;
        }


        static {
            VIEW_TYPE = 0;
        }
    }

    public static final class LocationViewHolder extends RecyclerView.a0_2 {
        public final TimeLocationItemBinding binding;

        public LocationViewHolder(TimeLocationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }


    public static final class TimeViewHolder extends RecyclerView.a0_2 {
        public final TimeLocationItemBinding binding;

        public TimeViewHolder(TimeLocationItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }


    }

    public static final class SpeakerViewHolder extends RecyclerView.a0_2 {
        public final com.bumptech.glide.i_2 glide;
        public final DayListBinding binding;


        public SpeakerViewHolder(com.bumptech.glide.i_2 glide, DayListBinding binding) {
            super((ConstraintLayout) binding.root);
            hc.a_2.j(glide, "glide");
            this.glide = glide;
            this.binding = binding;
        }
    }

    /**
     * a() treats rows as having the same content only when they are fully equal. b() matches rows
     * by getDuration(), which every row class shown returns as its id. Each row type gets a fixed
     * default id, e.g. -3 for time. The time row is therefore matched across updates and rebinds
     * only when its times change. Both space rows have id -7 and compare equal.
     */
    public static final class DiffCallback extends androidx.recyclerview.widget.r_2.d_2 {
        public static final DiffCallback INSTANCE = new DiffCallback();


        @Override
        public boolean a(Object oldItem, Object newItem) {
            return hc.a_2.d((SessionDetailsState) oldItem, (SessionDetailsState) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            SessionDetailsState oldValue = (SessionDetailsState) oldItem;
            SessionDetailsState newValue = (SessionDetailsState) newItem;
            return oldValue.getDuration() == newValue.getDuration();
        }

    }

}
