/*
 * Shows the overall leaderboard as a RecyclerView list whose rows are LeaderboardListItem values:
 * space, divider, data and empty rows. The user list lives in a delegated property. Setting it
 * runs UserListObserver.afterChange, which rebuilds the rows and passes them to submitList, and
 * ListAdapter then diffs them against the current rows with OverallDiffCallback. Each row's
 * RowType ordinal is its view type, which onCreateViewHolder maps to a layout and holder. Only
 * data rows are bound to content, with Glide loading the picture and a number formatter printing
 * the points.
 */
package app.leaderboard.overall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.EditGeneralBinding;
import bindings.OverallListItemBinding;
import bindings.EmptyListBinding;
import bindings.SpaceItemBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.leaderboard.overall.RowType;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;




import java.text.NumberFormat;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;


import listeners.ItemClickListener;

import androidx.viewbinding.ViewBindings;



public final class OverallListAdapter extends ListAdapter<LeaderboardListItem, RecyclerView.ViewHolder> {

    public static final Object Companion = new Object();

    public final RequestManager glide;

    /**
     * Passed on to every ItemViewHolder built here; the adapter itself does not call it.
     */
    public final Function1<OverallListData, Unit> onOptionClickListener;

    /**
     * Holds the current user list. Its setValue, called with the property reference below,
     * triggers UserListObserver.afterChange and so a fresh submitList.
     */
    public final ReadWriteProperty userListDelegate;

    /**
     * Supplies the KProperty argument that the delegate's getValue and setValue need, here and in
     * OverallListFragmentObserver and UserListObserver.
     */
    public static final KProperty[] userListDelegate$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(OverallListAdapter.class, "userList", "getUserList()Ljava/util/List;", 0))
    };

    @Override
    public int getItemViewType(int position) {
        // The view type is the row type's ordinal, which onCreateViewHolder turns back into a
        // RowType with values().
        return getCurrentList().get(position).getDetails().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LeaderboardListItem leaderboardListItem = getCurrentList().get(position);
        // Space, divider and empty holders show fixed layouts, so only item holders need binding.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        if (leaderboardListItem instanceof DataItem) {
            // The lazy formatter is created anew for each bind and is built only when the points
            // text asks for its value.
            Lazy numberFormat = LazyKt.lazy(NumberFormatFactory.INSTANCE);
            ((ConstraintLayout) itemViewHolder.binding.root).setOnClickListener(new ItemClickListener(itemViewHolder, leaderboardListItem));
            ImageView trophy = (ImageView) itemViewHolder.binding.trophy;
            DataItem dataItem = (DataItem) leaderboardListItem;
            // INVISIBLE rather than GONE keeps the trophy's space, so rows with and without a
            // trophy share the same layout.
            trophy.setVisibility(dataItem.hasGoldTrophy ? View.VISIBLE : View.INVISIBLE);
            String imageUrl = dataItem.data.imageUrl;
            // Glide's DATA disk strategy caches the fetched source data, and centerCrop fills the
            // image view. The casts only restore the builder's generic type.
            if (imageUrl != null) {
                ((RequestBuilder) ((RequestBuilder) itemViewHolder.glide.load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)).centerCrop())
                        .into((ImageView) itemViewHolder.binding.image);
            }
            // A recycled row drops the previous user's picture.
            if (imageUrl == null) {
                itemViewHolder.glide.clear(itemViewHolder.binding.image);
            }
            ((TextView) itemViewHolder.binding.name).setText(dataItem.data.name);
            TextView jobTitleAndCompany = (TextView) itemViewHolder.binding.jobTitleAndCompany;
            // Either part may be null, and listOfNotNull drops those: a missing company gives just
            // the title, and two nulls give an empty string.
            String[] parts = new String[2];
            OverallListData data = dataItem.data;
            parts[0] = data.title;
            parts[1] = data.company;
            // Title and company that are not null are joined with ", ", for example "A" and "B" give "A, B". The
            // remaining arguments are the join's defaults.
            jobTitleAndCompany.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), ", ", "", "", -1, "...", null));
            ((TextView) itemViewHolder.binding.points).setText(((NumberFormat) numberFormat.getValue()).format(Integer.valueOf(dataItem.data.points)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // values()[viewType] rebuilds the RowType from the ordinal set in getItemViewType, and its
        // ordinal is viewType again. A number outside the enum throws
        // ArrayIndexOutOfBoundsException. Case 0 inflates the space layout, 1 the divider, 2 the
        // data item and 3 the empty row.
        switch (RowType.values()[viewType].ordinal()) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.event_leaderboard_overall_list_space, viewGroup, false);
                Objects.requireNonNull(view, "rootView");
                SpaceItemBinding spaceItemBinding = new SpaceItemBinding(view, 6);
                return new SpaceViewHolder(spaceItemBinding);
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.event_leaderboard_overall_list_divider, viewGroup, false);
                Objects.requireNonNull(view, "rootView");
                SpaceItemBinding spaceItemBinding = new SpaceItemBinding(view, 5);
                return new DividerViewHolder(spaceItemBinding);
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.event_leaderboard_overall_list_item, viewGroup, false);
                // Before each lookup, missingId is set to the view being looked for. When a lookup
                // returns null, the message names that first missing child; for example, a layout
                // without the image view reports R.id.image.
                int missingId = R.id.barrier;
                Barrier barrier = ViewBindings.findChildViewById(view, R.id.barrier);
                if (barrier != null) {
                    missingId = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        missingId = R.id.job_title_and_company;
                        TextView jobTitleAndCompany = ViewBindings.findChildViewById(view, R.id.job_title_and_company);
                        if (jobTitleAndCompany != null) {
                            missingId = R.id.name;
                            TextView name = ViewBindings.findChildViewById(view, R.id.name);
                            if (name != null) {
                                missingId = R.id.points;
                                TextView points = ViewBindings.findChildViewById(view, R.id.points);
                                if (points != null) {
                                    missingId = R.id.points_label;
                                    TextView pointsLabel = ViewBindings.findChildViewById(view, R.id.points_label);
                                    if (pointsLabel != null) {
                                        missingId = R.id.separator;
                                        View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                        if (separator != null) {
                                            missingId = R.id.trophy;
                                            ImageView trophy = ViewBindings.findChildViewById(view, R.id.trophy);
                                            if (trophy != null) {
                                                // The binding is built only once all eight child
                                                // views have been found.
                                                OverallListItemBinding editGeneralBinding = new OverallListItemBinding((ConstraintLayout) view, barrier, image,
                                                        jobTitleAndCompany, name, points, pointsLabel, separator, trophy);
                                                return new ItemViewHolder(this.glide, editGeneralBinding, this.onOptionClickListener);
                                            }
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
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.event_leaderboard_overall_list_empty, viewGroup, false);
                Objects.requireNonNull(view, "rootView");
                EmptyListBinding emptyListBinding = new EmptyListBinding((ConstraintLayout) view, 2);
                return new EmptyViewHolder(emptyListBinding);
            }
            default:
                // Reached only when RowType has an ordinal beyond the four handled here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public OverallListAdapter(RequestManager glide, Function1<? super OverallListData, Unit> onOptionClickListener) {
        // The diff callback is a shared singleton that keeps no state.
        super(OverallDiffCallback.INSTANCE);
        this.glide = glide;
        this.onOptionClickListener = (Function1<OverallListData, Unit>) onOptionClickListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The delegate starts with an empty list. ObservableProperty calls afterChange only on
        // assignment, so no rows are submitted until the first list is set.
        this.userListDelegate = new UserListObserver(emptyList, this);
    }

    /**
     * Rows count as the same item when their ids match, and as unchanged when equals holds. A data
     * row whose points change is therefore updated in place rather than removed and inserted.
     */
    public static final class OverallDiffCallback extends DiffUtil.ItemCallback {
        public static final OverallDiffCallback INSTANCE = new OverallDiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((LeaderboardListItem) oldItem, (LeaderboardListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            LeaderboardListItem oldListItem = (LeaderboardListItem) oldItem;
            LeaderboardListItem newListItem = (LeaderboardListItem) newItem;
            return oldListItem.getId() == newListItem.getId();
        }
    }

    /**
     * Keeps Glide and the option listener beside the binding so that bind code reaches them
     * through the holder.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public final RequestManager glide;

        public final OverallListItemBinding binding;

        public final Function1<OverallListData, Unit> onOptionClickListener;

        public ItemViewHolder(RequestManager glide, OverallListItemBinding binding, Function1<? super OverallListData, Unit> onOptionClickListener) {
            super((ConstraintLayout) binding.root);
            Intrinsics.checkNotNullParameter(glide, "glide");
            Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
            this.glide = glide;
            this.binding = binding;
            this.onOptionClickListener = (Function1<OverallListData, Unit>) onOptionClickListener;
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(EmptyListBinding emptyListBinding) {
            super(emptyListBinding.getRoot());
        }
    }

    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(SpaceItemBinding spaceItemBinding) {
            super(spaceItemBinding.getRoot());
        }
    }

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(SpaceItemBinding spaceItemBinding) {
            super(spaceItemBinding.getRoot());
        }
    }
}
