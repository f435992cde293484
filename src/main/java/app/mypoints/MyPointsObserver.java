/*
 * Glue between the points screen and its view model, acting as the swipe-refresh listener and as a
 * LiveData observer. The kind field picks the observer behaviour: kind 1 applies a Boolean
 * refreshing flag to the swipe layout, and any other kind renders a Resource. A pull to refresh
 * asks the view model to reload points for the event domain taken from the navigation arguments. A
 * successful result updates the image, name and job line, then replaces the adapter's list, which
 * starts a diff.
 */
package app.mypoints;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;

import binding.FragmentMyPointsBinding;

import com.ralrolor.android.ui.event.leaderboard.myPoints.MyPointsFragment;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

public final class MyPointsObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * Decides what onChanged does: 1 expects a Boolean, and any other value expects a Resource.
     * Passing the wrong kind for a LiveData causes a ClassCastException.
     */
    public final int kind;
    public final MyPointsFragment fragment;

    @Override
    public void onRefresh() {
        MyPointsFragment fragment = this.fragment;
        int i = MyPointsFragment.initialPosition;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reloads using the current navigation arguments, so each refresh targets the same event
        // domain the screen opened with.
        fragment.getViewModel().refreshMyPoints(((MyPointsFragmentArgs) fragment.navArgs.getValue()).eventDomain);
    }

    @Override
    public void onChanged(Object o) {
        int i = this.kind;
        SwipeRefreshLayout swipeRefreshLayout = null;
        switch (i) {
            case 1:
                MyPointsFragment fragment = this.fragment;
                Boolean isRefreshing = (Boolean) o;
                int i3 = MyPointsFragment.initialPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentMyPointsBinding binding = fragment.binding;
                // When the fragment has no binding, the refreshing state is dropped with no error.
                if (binding != null) {
                    swipeRefreshLayout = binding.swipeRefresh;
                }
                if (swipeRefreshLayout != null) {
                    SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", swipeRefreshLayout);
                    return;
                }
                return;
            default:
                MyPointsFragment fragment2 = this.fragment;
                Resource resource = (Resource) o;
                int i4 = MyPointsFragment.initialPosition;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Only a SuccessResult gets past this check. Loading and error results leave the
                // current header and list untouched.
                if ((resource instanceof ErrorResult) || (resource instanceof LoadingResult) || !(resource instanceof SuccessResult)) {
                    return;
                }
                // The cast assumes the success payload is MyPointsData; any other type throws
                // here.
                MyPointsData myPointsData = (MyPointsData) ((SuccessResult) resource).data;
                String str = myPointsData.imageUrl;
                // A null or blank URL skips the load, so the image view keeps whatever it showed
                // before.
                if (str != null && !StringsKt.isBlank(str)) {
                    FragmentMyPointsBinding binding2 = fragment2.binding;
                    if (binding2 != null) {
                        ImageView imageView = (ImageView) binding2.image;
                        if (imageView != null) {
                            RequestManager glideRequestManager = (RequestManager) fragment2.glideRequestManager.getValue();
                            ((RequestBuilder) ((RequestBuilder) glideRequestManager.load(myPointsData.imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)).centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                        }
                    }
                }
                FragmentMyPointsBinding binding3 = fragment2.binding;
                TextView textView = binding3 == null ? null : binding3.name;
                if (textView != null) {
                    textView.setText(myPointsData.name);
                }
                FragmentMyPointsBinding binding4 = fragment2.binding;
                TextView textView2 = binding4 == null ? null : binding4.jobTitleAndCompany;
                if (textView2 != null) {
                    // Null parts are dropped before joining with ", ". Title T with a null company
                    // gives "T", both give "T, C", and both null give "". Empty strings are kept,
                    // so an empty title with company C gives ", C". A limit of -1 means no
                    // truncation.
                    textView2.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{myPointsData.title, myPointsData.company}), ", ",
                            "", "", -1, "...", null));
                }
                MyPointsAdapter myPointsAdapter = (MyPointsAdapter) fragment2.adapter.getValue();
                List<Pair<String, Integer>> list = myPointsData.points;
                // The list is pre-sized to the pair count; the default of 10 applies only if the
                // source were not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Pair<String, Integer> pair : list) {
                    arrayList.add(new MyPointsListItem(pair.getFirst(), pair.getSecond().intValue()));
                }
                // Assigning through the delegate triggers its afterChange hook, which submits this
                // new list to the adapter.
                myPointsAdapter.pointsList.setValue(myPointsAdapter, MyPointsAdapter.properties[0], arrayList);
                return;
        }
    }

    public MyPointsObserver(MyPointsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
