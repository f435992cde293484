/*
 * Reacts to the home screen's pull-to-refresh and to its live data. A pull asks the fragment's
 * view model to reload home data for the fragment's event domain, which must already be set. As an
 * observer, type 1 treats each value as the refreshing flag and passes it to the swipe layout. Any
 * other type treats each value as a Resource; on success it loads the profile image with Glide,
 * sets the about text as HTML and shows or hides the about section. Every view is reached through
 * the fragment's binding, and a null binding or view simply skips that step.
 */
package home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import agenda.day.SwipeRefreshHelper;
import com.ralrolor.android.ui.event.leaderboard.home.HomeFragment;
import databinding.HomeBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import databinding.EventLeaderboardHomeFragmentBinding;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;
import kotlin.text.StringsKt;
import ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUpdateListener implements SwipeRefreshLayout.OnRefreshListener, Observer {

    // 1 observes the refreshing flag, anything else the home data.
    public final int type;

    public final HomeFragment fragment;

    @Override
    public void onRefresh() {
        final HomeViewModel viewModel = fragment.getViewModel();
        final String eventDomain = fragment.eventDomain;
        // If eventDomain is null, this throws UninitializedPropertyAccessException and no reload
        // starts.
        if (eventDomain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
            throw null;
        }
        viewModel.loadHomeData(eventDomain);
    }

    @Override
    public void onChanged(final Object value) {
        LinearLayout aboutLayout = null;
        SwipeRefreshLayout refreshLayout = null;
        switch(type) {
            case 1: {
                // The value is cast without a check, so a type-1 listener must observe only a
                // Boolean source. A null value is passed through to the helper as it is.
                final Boolean isRefreshing = (Boolean) value;
                final EventLeaderboardHomeFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    refreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
                }
                if (refreshLayout != null) {
                    SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", refreshLayout);
                }
                return;
            }
            default: {
                final Resource resource = (Resource) value;
                // Only a SuccessResult changes the views. Error and loading states leave them as
                // they were.
                if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult)
                        && resource instanceof SuccessResult) {
                    final SuccessResult success = (SuccessResult) resource;
                    if (((HomeData) success.data).profileImageUrl != null) {
                        final EventLeaderboardHomeFragmentBinding binding = fragment.binding;
                        if (binding != null) {
                            final ImageView profileImage = (ImageView) binding.profileImage;
                            if (profileImage != null) {
                                // DiskCacheStrategy.DATA keeps the downloaded source data on disk.
                                // The image is cropped to fill the view and cross-fades in over
                                // whatever was shown before.
                                fragment.glide.getValue()
                                        .load(((HomeData) success.data).profileImageUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .centerCrop()
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(profileImage);
                            }
                        }
                    }
                    final String aboutHtml = ((HomeData) success.data).aboutHtml;
                    if (aboutHtml != null) {
                        final EventLeaderboardHomeFragmentBinding binding = fragment.binding;
                        if (binding != null) {
                            final TextView aboutText = (TextView) binding.aboutText;
                            if (aboutText != null) {
                                ViewUtilsKt.setHtmlText(aboutText, aboutHtml);
                            }
                        }
                    }
                    final EventLeaderboardHomeFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        aboutLayout = (LinearLayout) binding.aboutLayout;
                    }
                    if (aboutLayout != null) {
                        // For example, an about text of two spaces is not null, so the step above
                        // still sets it on the text view. isBlank then makes the section GONE.
                        final String about = ((HomeData) success.data).aboutHtml;
                        // Hide the about section when there is no text to show.
                        aboutLayout.setVisibility(about == null || StringsKt.isBlank(about) ? View.GONE : View.VISIBLE);
                    }
                }
                return;
            }
        }
    }

    public HomeUpdateListener(final HomeFragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
