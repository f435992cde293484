/*
 * Turns a list of sponsors into RecyclerView rows and binds them. Setting the sponsor list through
 * sponsorListDelegate, keyed by properties[0], runs afterChange, which sorts the sponsors by
 * sortOrder, builds rows of spacers, level headers, dividers and sponsor entries, and hands them
 * to submitList. The diff callback matches rows by getTtl and compares contents with equals. Each
 * row type's ordinal doubles as the view type, which onCreateViewHolder maps back to a layout and
 * holder, and onBindViewHolder fills only level headers and sponsor rows, loading images through
 * the shared Glide manager and forwarding taps to onOptionClickListener.
 */
package app.event.sponsors2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.EmptyBinding;
import bindings.LevelBinding;
import bindings.ScreenBinding;
import bindings.SpaceItemBinding;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class SponsorListAdapter extends ListAdapter<SponsorListUiState, RecyclerView.ViewHolder> {
	public static final Object Companion = new Object();
	/**
	 * Shared with every sponsor holder for image loads and clears.
	 */
	public final RequestManager glide;
	/**
	 * Called with a sponsor's data when its row is tapped.
	 */
	public final Function1<SponsorListData, Unit> onOptionClickListener;

	/**
	 * Holds the current sponsor list, starting empty; each assignment triggers a full row rebuild
	 * and submission.
	 */
	public final ReadWriteProperty sponsorListDelegate =
	new ObservableProperty(EmptyList.INSTANCE) {
		@Override
		protected void afterChange(KProperty property, Object oldValue, Object newValue) {
			Intrinsics.checkNotNullParameter(property, "property");
			var adapter = SponsorListAdapter.this;
			{
				// Rebuilds the rows: an empty marker, or spacing around the sponsors grouped under level headers.
				List<SponsorListUiState> items = new ArrayList<>();
				// The list is read back through the delegate, so the rebuild uses the value just
				// assigned.
				if (((List<?>) adapter.sponsorListDelegate.getValue(adapter, properties[0])).isEmpty()) {
					items.add(new EmptyItem(0L, null, 3));
				} else {
					items.add(new SpaceItem(0L, null, 3));

					// Example: sorted sponsors A and B at level gold, then C at silver, give
					// Space, Level(gold), A, Divider, B, Level(silver), C, Space, Space.
					for (var sponsor : CollectionsKt.sortedWith((List<SponsorListData>) adapter.sponsorListDelegate.getValue(adapter, properties[0]), new SponsorSortOrderComparator<>())) {
						// A header is added whenever the previous row is not a sponsor of the same
						// level; the first sponsor follows the leading spacer, so it always gets
						// one. Sorting is by sortOrder alone, so a level whose sponsors are not
						// adjacent gets its header again.
						var t = CollectionsKt.lastOrNull(items);
						var lastItem = t instanceof SponsorItem ? (SponsorItem) t : null;
						var lastData = lastItem != null ? lastItem.data : null;
						var level = lastData != null ? lastData.level : null;
						items.add(!Intrinsics.areEqual(level, sponsor.level) ? new LevelItem(sponsor.level, null, 2) : new DividerItem(0L, null, 3));
						items.add(new SponsorItem(sponsor, null, 2));
					}

					// Two trailing spacers end the list; they share id -1 with the leading one.
					items.add(new SpaceItem(0L, null, 3));

					items.add(new SpaceItem(0L, null, 3));
				}

				// ListAdapter diffs this against the current list off the main thread and then
				// updates the rows.
				adapter.submitList(items);
			}
		}
	};

	/**
	 * Matches rows by getTtl across all row types, then decides whether a matched row needs
	 * rebinding by full equality.
	 */
	public static final class SponsorItemDiffCallback extends DiffUtil.ItemCallback {
		public static final SponsorItemDiffCallback INSTANCE = new SponsorItemDiffCallback();

		@Override
		public boolean areItemsTheSame(Object oldItem, Object newItem) {
			var a = (SponsorListUiState) oldItem;
			var b = (SponsorListUiState) newItem;

			return a.getTtl() == b.getTtl();
		}

		@Override
		public boolean areContentsTheSame(Object oldItem, Object newItem) {
			var a = (SponsorListUiState) oldItem;
			var b = (SponsorListUiState) newItem;
			return Intrinsics.areEqual(a, b);
		}
	}

	@Override
	public int getItemViewType(int position) {
		var item = getCurrentList().get(position);
		// The row type's ordinal is the view type; onCreateViewHolder turns it back with
		// SponsorRowType.values(), so both sides follow the enum's order.
		return item.getState().ordinal();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Only level and sponsor holders take data; spacer, divider and empty holders show fixed
		// layouts.
		var item = getCurrentList().get(position);

		if (holder instanceof LevelViewHolder) {
			var levelViewHolder = (LevelViewHolder) holder;
			var item2 = item;
			Intrinsics.checkNotNullExpressionValue(item2, "item");
			Intrinsics.checkNotNullParameter(item2, "item");

			// A row of another kind leaves the holder as it was.
			if (item2 instanceof LevelItem) {
				levelViewHolder.binding.date.setText(((LevelItem) item2).levelName);
			}
		} else if (holder instanceof SponsorItemViewHolder) {
			var sponsorItemViewHolder = (SponsorItemViewHolder) holder;
			var item2 = item;
			Intrinsics.checkNotNullExpressionValue(item2, "item");
			Intrinsics.checkNotNullParameter(item2, "item");

			if (item2 instanceof SponsorItem) {
				((ConstraintLayout) sponsorItemViewHolder.binding.rootView).setOnClickListener(
						clicked -> sponsorItemViewHolder.onOptionClickListener.invoke(((SponsorItem) item2).data));
				// The listener is set again on every bind so a recycled row reports the sponsor it
				// now shows.
				var sponsorItem = (SponsorItem) item2;
				String imageUrl = sponsorItem.data.imageUrl;

				// DiskCacheStrategy.DATA keeps the fetched source data in Glide's disk cache
				// rather than decoded results.
				if (imageUrl != null) {
					((RequestBuilder) sponsorItemViewHolder.glide.load(imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)).into(sponsorItemViewHolder.binding.image);
				}
				// A recycled row drops the previous sponsor's image.
				if (imageUrl == null) {
					sponsorItemViewHolder.glide.clear(sponsorItemViewHolder.binding.image);
				}

				((TextView) sponsorItemViewHolder.binding.name).setText(sponsorItem.data.name);
				((TextView) sponsorItemViewHolder.binding.booth).setText(sponsorItem.data.booth);
				((TextView) sponsorItemViewHolder.binding.booth).setVisibility(sponsorItem.data.booth == null ? View.GONE : View.VISIBLE);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		// viewType is an ordinal from getItemViewType; each branch inflates without attaching,
		// since RecyclerView adds the view itself.
		switch (SponsorRowType.values()[viewType]) {
		case SPACE: {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.event_sponsors_sponsor_list_space, parent, false);
			Objects.requireNonNull(view, "rootView");
			return new SpaceViewHolder(new SpaceItemBinding(view, 8));
		}
		case DIVIDER: {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.event_sponsors_sponsor_list_divider, parent, false);
			Objects.requireNonNull(view, "rootView");
			return new DividerViewHolder(new SpaceItemBinding(view, 7));
		}
		case LEVEL: {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.event_sponsors_sponsor_list_level, parent, false);
			TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
			// A layout missing the date view fails at creation with that view's resource name.
			if (date == null) {
				String resourceName = view.getResources().getResourceName(R.id.date);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			return new LevelViewHolder(new LevelBinding((LinearLayout) view, date, 1));
		}
		case ITEM: {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.event_sponsors_sponsor_list_item, parent, false);
			// Each required child is looked up in turn and missingId tracks the one being checked,
			// so the exception names the first absent view. Example: with booth and
			// horizontal_center present but image missing, missingId is R.id.image when the chain
			// stops.
			int missingId = R.id.booth;
			TextView booth = (TextView) ViewBindings.findChildViewById(view, R.id.booth);
			if (booth != null) {
				missingId = R.id.horizontal_center;
				Guideline horizontalCenter = (Guideline) ViewBindings.findChildViewById(view, R.id.horizontal_center);
				if (horizontalCenter != null) {
					missingId = R.id.image;
					ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
					if (image != null) {
						missingId = R.id.name;
						TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
						if (name != null) {
							missingId = R.id.vertical_center;
							Guideline verticalCenter = (Guideline) ViewBindings.findChildViewById(view, R.id.vertical_center);
							if (verticalCenter != null) {
								ScreenBinding binding = new ScreenBinding((ConstraintLayout) view, booth, horizontalCenter, image, name,
										verticalCenter);
								// The holder gets the adapter's Glide manager and click callback
								// so binding needs no reference back to the adapter.
								return new SponsorItemViewHolder(glide, binding, onOptionClickListener);
							}
						}
					}
				}
			}
			String resourceName = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		case EMPTY: {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.event_sponsors_sponsor_list_empty, parent, false);
			Objects.requireNonNull(view, "rootView");
			return new EmptyViewHolder(new EmptyBinding((ConstraintLayout) view, 3));
		}
		default:
			// Reached only by a row type with no branch here.
			throw new NoWhenBranchMatchedException();
		}
	}

	@SuppressWarnings("unchecked")
	public SponsorListAdapter(RequestManager glide, Function1<? super SponsorListData, Unit> onOptionClickListener) {
		// The shared diff callback lets submitList compute row moves and changes.
		super(SponsorItemDiffCallback.INSTANCE);
		this.glide = glide;
		this.onOptionClickListener = (Function1<SponsorListData, Unit>) onOptionClickListener;
	}

	/**
	 * Holds the sponsor row's views together with the image loader and click callback used at bind
	 * time.
	 */
	public final static class SponsorItemViewHolder extends RecyclerView.ViewHolder {
		public final RequestManager glide;
		public final ScreenBinding binding;
		public final Function1<SponsorListData, Unit> onOptionClickListener;

		@SuppressWarnings("unchecked")
		public SponsorItemViewHolder(RequestManager glide, ScreenBinding binding, Function1<? super SponsorListData, Unit> onOptionClickListener) {
			super((ConstraintLayout) binding.rootView);
			Intrinsics.checkNotNullParameter(glide, "glide");
			Intrinsics.checkNotNullParameter(onOptionClickListener, "onOptionClickListener");
			this.glide = glide;
			this.binding = binding;
			this.onOptionClickListener = (Function1<SponsorListData, Unit>) onOptionClickListener;
		}
	}

	/**
	 * Exposes the date text view, which shows the level name.
	 */
	public final static class LevelViewHolder extends RecyclerView.ViewHolder {
		public final LevelBinding binding;

		public LevelViewHolder(LevelBinding binding) {
			super(binding.rootView);
			this.binding = binding;
		}
	}

	/**
	 * Holders for fixed rows keep no fields since nothing is bound into them.
	 */
	public final static class EmptyViewHolder extends RecyclerView.ViewHolder {
		public EmptyViewHolder(EmptyBinding binding) {
			super(binding.getRoot());
		}
	}

	public final static class DividerViewHolder extends RecyclerView.ViewHolder {
		public DividerViewHolder(SpaceItemBinding binding) {
			super(binding.getRoot());
		}
	}

	public final static class SpaceViewHolder extends RecyclerView.ViewHolder {
		public SpaceViewHolder(SpaceItemBinding binding) {
			super(binding.getRoot());
		}
	}

	/**
	 * Property handle for sponsorList passed to the delegate's getValue and setValue; the delegate
	 * hands it on to afterChange.
	 */
	public static final KProperty<?>[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(SponsorListAdapter.class, "sponsorList", "getSponsorList()Ljava/util/List;", 0))};
}
