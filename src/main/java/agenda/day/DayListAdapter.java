/*
 * RecyclerView adapter that shows agenda days as cards, each with its full date formatted for the
 * device's locale. The day list lives in an observable delegate: assigning a new list sorts it by
 * date and submits it, and DayDiffCallback lets ListAdapter work out the changes. Each view holder
 * keeps its last bound DayItem and the adapter's click callback, and puts a ClickHandler on its
 * card root.
 */
package agenda.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import binding.DayListItemBinding;

import com.ralrolor.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.activation.ClickHandler;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class DayListAdapter extends ListAdapter {
  /**
   * Reflection handle for the dayList property; it is passed at index 0 as the property argument
   * to the delegate's getValue and setValue.
   */
  public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(DayListAdapter.class, "dayList", "getDayList()Ljava/util/List;", 0))};

  public final Function1<DayItem, Unit> onOptionClick;

  public final ReadWriteProperty dayListDelegate;

  public DayListAdapter(Function1<? super DayItem, Unit> onOptionClick) {
      super(DayDiffCallback.INSTANCE);
      this.onOptionClick = (Function1<DayItem, Unit>) onOptionClick;
      // Starts with an empty list. afterChange runs only on later assignments, so nothing is
      // submitted until the first set.
      this.dayListDelegate = new DayListDelegate(CollectionsKt.emptyList(), this);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the item view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_agenda_day_list_item, parent, false);
      TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.date);
      // The layout must contain a TextView with id date; otherwise creation fails with that id's
      // resource name in the message.
      if (date == null) {
          String resourceName = view.getResources().getResourceName(R.id.date);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // The inflated root is cast to MaterialCardView, so the layout's root must be that type.
      DayListItemBinding binding = new DayListItemBinding((MaterialCardView) view, date, 0);
      return new DayViewHolder(binding, onOptionClick);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    DayViewHolder holder = (DayViewHolder) viewHolder;
    DayItem option = (DayItem) getItem(position);
    holder.item = option;
    // FULL style spells out the weekday and month, using whatever default locale is current at
    // each bind.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
    holder.binding.date.setText(dateFormat.format(option.date));
  }

  public static final class DayViewHolder extends RecyclerView.ViewHolder {
      public static final int viewType;

      static {
          viewType = 0;
      }

      public DayItem item;

      public final DayListItemBinding binding;

      public final Function1<DayItem, Unit> onOptionClick;

      public DayViewHolder(DayListItemBinding binding, Function1<? super DayItem, Unit> onOptionClick) {
          super(binding.getRoot());
          this.binding = binding;
          this.onOptionClick = (Function1<DayItem, Unit>) onOptionClick;
          binding.getRoot().setOnClickListener(new ClickHandler(this));
      }
  }

  public static final class DayDiffCallback extends DiffUtil.ItemCallback {
    public static final DayDiffCallback INSTANCE = new DayDiffCallback();

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((DayItem) oldItem, (DayItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Items are the same day when their dates are equal; areContentsTheSame uses
        // DayItem.equals, which also compares only the date.
        return Objects.equals(((DayItem) oldItem).date, ((DayItem) newItem).date);
    }
  }

}
