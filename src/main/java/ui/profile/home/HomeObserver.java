/*
 * Serves as the observer for three streams of HomeFragment state and as its swipe-to-refresh
 * listener. The int given at construction picks the stream. Type 0 shows a toast when an image
 * upload fails and logs on success. Type 2 copies a Boolean into the refresh spinner. Any other
 * type writes a loaded HomeData into the screen's views and loads the profile image with Glide.
 * Pulling to refresh asks the view model to reload for the fragment's eventDomain, and new data
 * then arrives through the profile-data observer. View access always goes through fragment.binding
 * and checks it for null first.
 */
package ui.profile.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.profile.home.HomeFragment;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import databinding.HomeBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class HomeObserver
implements Observer,
SwipeRefreshLayout.OnRefreshListener {
    /**
     * 0 means upload result, 2 means refreshing flag, and any other value means profile data;
     * onRefresh ignores it.
     */
    public final int observerType;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int n) {
        this.observerType = n;
        this.fragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HomeViewModel viewModel = fragment.getViewModel();
        // eventDomain is lateinit, so a refresh before it is assigned throws instead of loading.
        String eventDomain = fragment.eventDomain;
        if (eventDomain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
            throw null;
        }
        viewModel.load(eventDomain);
    }

    @Override
    public void onChanged(Object object) {
        switch (this.observerType) {
            case 0: {
                // result of a profile image upload
                Fragment fragment = this.fragment;
                // The observed value must be a Resource; any other type fails with
                // ClassCastException.
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource instanceof ErrorResult) {
                    // 1 is Toast.LENGTH_LONG. A LoadingResult takes neither branch and does
                    // nothing.
                    Toast.makeText(fragment.requireContext(), R.string.event_profile_home_edit_image_fail, 1).show();
                } else if (!(resource instanceof LoadingResult) && resource instanceof SuccessResult) {
                    Timber.i("New profile image uploaded");
                }
                return;
            }
            case 2: {
                // refresh indicator state
                HomeFragment fragment = this.fragment;
                // Cast and later unboxing mean the stream must emit a non-null Boolean whenever a
                // binding exists.
                Boolean isRefreshing = (Boolean) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeBinding binding = fragment.binding;
                // With no binding the value is simply dropped, since the spinner cannot be
                // updated.
                SwipeRefreshLayout swipeRefreshLayout = null;
                if (binding != null) {
                    swipeRefreshLayout = (SwipeRefreshLayout) binding.swipeRefreshLayout;
                }
                if (swipeRefreshLayout != null) {
                    Intrinsics.checkNotNullExpressionValue(isRefreshing, "isRefreshing");
                    swipeRefreshLayout.setRefreshing(isRefreshing);
                }
                return;
            }
            default: {
                // loaded profile data
                HomeFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a SuccessResult changes the screen; error and loading results leave the
                // current contents as they are.
                if (!(resource instanceof ErrorResult) && !(resource instanceof LoadingResult) && resource instanceof SuccessResult) {
                    SuccessResult success = (SuccessResult) resource;
                    // A success on this stream must carry HomeData, or the cast throws.
                    HomeData homeData = (HomeData) success.data;
                    String imageUrl = homeData.imageUrl;
                    // A null or blank URL skips loading, so the image view keeps whatever it
                    // showed before.
                    if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
                        HomeBinding imageBinding = fragment.binding;
                        if (imageBinding != null) {
                            ImageView imageView = imageBinding.profileImage;
                            // DiskCacheStrategy.DATA caches the downloaded source bytes, so a
                            // reload decodes from disk instead of fetching again; the result is
                            // center-cropped and cross-faded in.
                            if (imageView != null) {
                                ((RequestBuilder) ((RequestBuilder) ((RequestManager) fragment.glideManager.getValue()).load(homeData.imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA)).centerCrop()).transition(DrawableTransitionOptions.withCrossFade())
                                        .into(imageView);
                            }
                        }
                    }
                    // Binding is re-read and null-checked before each view, so a missing binding
                    // skips each field independently.
                    HomeBinding binding = fragment.binding;
                    TextView nameView = binding == null ? null : (TextView) binding.nameText;
                    if (nameView != null) {
                        nameView.setText(homeData.name);
                    }
                    binding = fragment.binding;
                    TextView companyView = binding == null ? null : binding.companyText;
                    if (companyView != null) {
                        companyView.setText(homeData.company);
                    }
                    binding = fragment.binding;
                    TextView jobTitleView = binding == null ? null : binding.jobTitleText;
                    if (jobTitleView != null) {
                        jobTitleView.setText(homeData.jobTitle);
                    }
                    binding = fragment.binding;
                    TextView addressView = binding == null ? null : (TextView) binding.addressText;
                    if (addressView != null) {
                        addressView.setText(homeData.address);
                    }
                    binding = fragment.binding;
                    TextView emailView = binding == null ? null : (TextView) binding.emailText;
                    if (emailView != null) {
                        emailView.setText(homeData.email);
                    }
                    binding = fragment.binding;
                    TextView phoneView = binding == null ? null : (TextView) binding.phoneText;
                    if (phoneView != null) {
                        phoneView.setText(homeData.phone);
                    }
                    binding = fragment.binding;
                    TextView loginEmailView = binding == null ? null : (TextView) binding.loginEmailText;
                    if (loginEmailView != null) {
                        // The login section shows the same email as the contact section.
                        loginEmailView.setText(homeData.email);
                    }
                    binding = fragment.binding;
                    TextView passwordView = binding == null ? null : (TextView) binding.passwordText;
                    if (passwordView != null) {
                        // masked password of the stored length
                        passwordView.setText(StringsKt.repeat("*", homeData.passwordChars));
                    }
                    binding = fragment.binding;
                    LinearLayout passwordLayout = binding == null ? null : binding.passwordLayout;
                    if (passwordLayout != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE, so the row takes no space when
                        // there is no password.
                        passwordLayout.setVisibility(!homeData.hasPassword ? 8 : 0);
                    }
                }
                return;
            }
        }
    }
}
