/*
 * Shows a list of category names with point totals in a RecyclerView. Assigning the pointsList
 * property triggers its afterChange hook, which hands the new list to ListAdapter.submitList.
 * ListAdapter then diffs it against the current list using MyPointsDiffCallback and dispatches
 * only the changed rows. Rows are inflated from a layout, and their child views are looked up by
 * id into a binding; the adapter fails with a NullPointerException naming the first missing view.
 * Binding a row writes the item name and its points, formatted for the default locale.
 */
package app.mypoints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import databinding.MyPointsListItemBinding;

import com.ralrolor.android.R;

import java.text.NumberFormat;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class MyPointsAdapter extends ListAdapter<MyPointsListItem, MyPointsAdapter.MyPointsViewHolder> {
    /**
     * The only path that feeds data in: calling setValue on this property with properties[0] as
     * the key updates the displayed rows.
     */
    @NotNull
    public final ReadWriteProperty<Object, List<MyPointsListItem>> pointsList;

    /**
     * Kotlin property reference handed to the delegate's getValue and setValue. The delegate
     * passes it through to afterChange; nothing else reads it.
     */
    public static final KProperty<?>[] properties = {
                    Reflection.mutableProperty1(new MutablePropertyReference1Impl(MyPointsAdapter
                                                                                          .class,
                                                                                  "pointsList",
                                                                                  "getPointsList" +
                                                                                          "()Ljava" +
                                                                                          "/util" +
                                                                                          "/List;"
                                                                                          , 0))};

    @Override
    public void onBindViewHolder(@NotNull MyPointsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from whichever list ListAdapter last applied, so the position must be within that
        // list.
        MyPointsListItem option = getItem(position);
        Intrinsics.checkNotNullExpressionValue(option, "option");
        holder.bind(option);
    }

    @NotNull
    @Override
    public MyPointsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; passing the
        // parent still lets the layout's size attributes resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_leaderboard_my_points_list_item, parent, false);
        // i always holds the id currently being checked, so after a failed lookup it names the
        // missing view. For example, if category is found but points is absent, the error names
        // points.
        int i = R.id.category;
        TextView textView = ViewBindings.findChildViewById(view, R.id.category);
        if (textView != null) {
            i = R.id.points;
            TextView textView2 = ViewBindings.findChildViewById(view, R
                    .id.points);
            if (textView2 != null) {
                i = R.id.points_label;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id
                        .points_label);
                if (textView3 != null) {
                    MyPointsListItemBinding binding =
                            new MyPointsListItemBinding((ConstraintLayout) view, textView, textView2, textView3);
                    return new MyPointsViewHolder(binding);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }

    public MyPointsAdapter() {
        super(MyPointsAdapter.MyPointsDiffCallback.INSTANCE);
        // ObservableProperty does not call afterChange for this initial empty list, so nothing is
        // submitted until the first assignment.
        List<MyPointsListItem> initialValue = CollectionsKt.emptyList();
        this.pointsList = new ObservableProperty<List<MyPointsListItem>>(initialValue) {
            @Override
            protected void afterChange(@NotNull KProperty<?> property, List<MyPointsListItem> oldValue, List<MyPointsListItem> newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                MyPointsAdapter myPointsAdapter = MyPointsAdapter.this;
                // Reads the property back, which yields newValue, and submits it. Assigning the
                // same list again resubmits it, and ListAdapter then finds nothing to change.
                myPointsAdapter.submitList(myPointsAdapter.pointsList.getValue(MyPointsAdapter.this, MyPointsAdapter.properties[0]));
            }
        };
    }

    /**
     * Holds one row's binding so that bind can write into its text views without looking them up
     * again.
     */
    public static final class MyPointsViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MyPointsListItemBinding binding;

        public MyPointsViewHolder(MyPointsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(MyPointsListItem option) {
            Intrinsics.checkNotNullParameter(option, "item");
            // The lazy holder is local to this call, so a new NumberFormat is created each time a
            // row is bound. With a default locale that groups digits in thousands, 12345 points
            // shows as "12,345".
            Lazy formatter$delegate = LazyKt.lazy(NumberFormatInitializer.INSTANCE);

            ((TextView) this.binding.category).setText(option.name);
            ((TextView) this.binding.points).setText(((NumberFormat)
                        formatter$delegate.getValue())
                                                .format(Integer.valueOf(option.points)));
        }
    }

    /**
     * Rows are identified by name alone, while their contents compare name and points. So "Talks"
     * going from 10 to 15 counts as the same row with new contents and is rebound in place rather
     * than removed and inserted.
     */
    public static final class MyPointsDiffCallback extends DiffUtil.ItemCallback<MyPointsListItem> {
        @NotNull
        public static final MyPointsAdapter.MyPointsDiffCallback INSTANCE = new MyPointsAdapter.MyPointsDiffCallback();

        @Override
        public boolean areContentsTheSame(MyPointsListItem oldItem, MyPointsListItem newItem) {
            return Intrinsics.areEqual((MyPointsListItem) oldItem, (MyPointsListItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(MyPointsListItem oldItem, MyPointsListItem newItem) {
            return Intrinsics.areEqual(((MyPointsListItem) oldItem).name, ((MyPointsListItem) newItem).name);
        }
    }
}
