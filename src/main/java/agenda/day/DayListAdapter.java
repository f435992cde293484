package agenda.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import binding.DayListItemBinding;

import com.ralrolor.android.R;
import com.google.android.material.card.MaterialCardView;

import app.util.j_2;

import ic.l_2;

import java.text.DateFormat;
import java.util.Locale;
import java.util.Objects;

import jc.k_2;
import jc.w_2;

import app.activation.ClickHandler;

import xb.q_2;

import yb.t_2;

public final class DayListAdapter extends x_2 {
  /**
   * Index 0 describes dayList; DayListDelegate and DayListRefreshListener pass this same entry to
   * the delegate.
   */
  public static final pc.k_2[] delegatedProperties = {w_2.b(new k_2(DayListAdapter.class, "dayList", "getDayList()Ljava/util/List;", 0))};

  public final l_2<DayItem, q_2> onOptionClick;

  public final lc.b_2 dayListDelegate;

  public DayListAdapter(l_2<? super DayItem, q_2> onOptionClick) {
      super(DayDiffCallback.INSTANCE);
      this.onOptionClick = (l_2<DayItem, q_2>) onOptionClick;
      // Every replacement of dayList through this delegate resubmits the list to the adapter,
      // sorted by date.
      this.dayListDelegate = new DayListDelegate(t_2.f, this);
  }

  @Override
  public RecyclerView.a0_2 e(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the row view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_agenda_day_list_item, parent, false);
      TextView date = (TextView) j_2.d(view, R.id.date);
      // Fail at creation, naming the missing ID, rather than binding into an absent view later.
      if (date == null) {
          String resourceName = view.getResources().getResourceName(R.id.date);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      DayListItemBinding binding = new DayListItemBinding((MaterialCardView) view, date, 0);
      return new DayViewHolder(binding, onOptionClick);
  }

  @Override
  public void d(RecyclerView.a0_2 viewHolder, int position) {
    DayViewHolder holder = (DayViewHolder) viewHolder;
    DayItem option = (DayItem) c.f.get(position);
    holder.item = option;
    // The formatter is built on each bind from the current default locale, so a locale change
    // shows on the next bind. FULL style spells out the weekday and month.
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
    holder.binding.date.setText(dateFormat.format(option.date));
  }

  public static final class DayViewHolder extends RecyclerView.a0_2 {
      public static final int viewType;

      static {
          viewType = 0;
      }

      public DayItem item;

      public final DayListItemBinding binding;

      public final l_2<DayItem, q_2> onOptionClick;

      public DayViewHolder(DayListItemBinding binding, l_2<? super DayItem, q_2> onOptionClick) {
          super(binding.getRoot());
          this.binding = binding;
          this.onOptionClick = (l_2<DayItem, q_2>) onOptionClick;
          binding.getRoot().setOnClickListener(new ClickHandler(this));
      }
  }

  public static final class DayDiffCallback extends r_2.d_2 {
    public static final DayDiffCallback INSTANCE = new DayDiffCallback();

    /**
     * DayItem equality is defined by its date, so this check and the date comparison below always
     * agree.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        return Objects.equals((DayItem) oldItem, (DayItem) newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return Objects.equals(((DayItem) oldItem).date, ((DayItem) newItem).date);
    }
  }

}
