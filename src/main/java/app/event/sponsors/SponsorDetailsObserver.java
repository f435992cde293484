/*
 * Serves the sponsor details fragment in two roles chosen by kind: with kind 1 it receives a
 * Boolean refresh flag and hands it to the fragment's SwipeRefreshLayout, and with any other kind
 * it receives a Resource and fills the screen from a successful SponsorDetailsData. As a refresh
 * listener it asks the fragment's view model to reload using the eventDomain and sponsorZnid nav
 * args, whatever the kind. Every view is reached through the fragment's binding, read again before
 * each step, and each step is skipped when the binding or the view is null.
 */
package app.event.sponsors;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.sponsors.SponsorsActivity;
import com.ralrolor.android.ui.event.sponsors.sponsorDetails.SponsorDetailsFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


import databinding.SponsorDetailsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.AndroidUtils;

import ui.util.ViewUtilsKt;

import agenda.day.SwipeRefreshHelper;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

/** Refresh listener and LiveData observer of {@link SponsorDetailsFragment}. */
public final class SponsorDetailsObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    /**
     * 1 selects the refresh-flag branch of onChanged and every other value the Resource branch;
     * onRefresh does not read it.
     */
    public final int kind;
    public final SponsorDetailsFragment fragment;

    public SponsorDetailsObserver(final SponsorDetailsFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SponsorDetailsFragment sponsorDetailsFragment = this.fragment;
        int statusBarColor = SponsorDetailsFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(sponsorDetailsFragment, "this$0");

        // Uses the same nav args as the rest of the screen, so a pull to refresh reloads the
        // sponsor currently shown.
        sponsorDetailsFragment.getViewModel().refreshSponsorDetails(sponsorDetailsFragment.getNavArgs().eventDomain, sponsorDetailsFragment.getNavArgs().sponsorZnid);
    }

    @Override
    public void onChanged(Object result) {
        String logoImage;
        final Object obj;
        SponsorsActivity sponsorsActivity;
        String str;
        String desc;
        switch (kind) {
            default:
                SponsorDetailsFragment sponsorDetailsFragment2 = this.fragment;
                // The value is cast without a check, so with this kind the observed data must hold
                // a Resource.
                Resource resource = (Resource) result;
                int statusBarColor2 = SponsorDetailsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(sponsorDetailsFragment2, "this$0");
                // Only a SuccessResult changes the screen; error and loading results leave every
                // view as it was.
                if (resource instanceof ErrorResult) {
                } else if (resource instanceof LoadingResult) {
                } else if (resource instanceof SuccessResult) {

                    FragmentActivity activity = sponsorDetailsFragment2.getActivity();
                    // The toolbar title is set only when the fragment sits in a SponsorsActivity;
                    // in any other host this step is skipped.
                    if (activity instanceof SponsorsActivity) {
                        sponsorsActivity = (SponsorsActivity) activity;
                    } else {
                        sponsorsActivity = null;
                    }
                    if (sponsorsActivity != null) {
                        sponsorsActivity.updateToolbarTitle(((SponsorDetailsData) ((SuccessResult) resource).data).name, null);
                    }
                    ImageView imageView = null;

                    SponsorDetailsBinding binding = sponsorDetailsFragment2.binding;
                    if (binding != null) {
                        imageView = binding.logoImage;
                    }

                    // Each part is hidden (GONE) when its value is blank
                    if (imageView != null) {
                        // logoImage serves as a scratch variable here and below, holding in turn
                        // the image URL, description, email, phone, website and the linkified
                        // description.
                        logoImage = ((SponsorDetailsData) ((SuccessResult) resource).data).imageUrl;
                        imageView.setVisibility((logoImage == null || StringsKt.isBlank(logoImage)) ? View.GONE : View.VISIBLE);
                    }

                    SponsorDetailsBinding binding2 = sponsorDetailsFragment2.binding;
                    TextView textView = null;
                    if (binding2 != null) {
                        textView = binding2.descriptionView;
                    }

                    if (textView != null) {
                        logoImage = ((SponsorDetailsData) ((SuccessResult) resource).data).descriptionHtml;
                        textView.setVisibility((logoImage == null || StringsKt.isBlank(logoImage)) ? View.GONE : View.VISIBLE);
                    }

                    SponsorDetailsBinding binding3 = sponsorDetailsFragment2.binding;
                    LinearLayout linearLayout = null;
                    if (binding3 != null) {
                        linearLayout = binding3.emailLayout;
                    }

                    // The email, phone and website rows are hidden as whole LinearLayout rows, not
                    // just their text views.
                    if (linearLayout != null) {
                        logoImage = ((SponsorDetailsData) ((SuccessResult) resource).data).email;
                        linearLayout.setVisibility((logoImage == null || StringsKt.isBlank(logoImage)) ? View.GONE : View.VISIBLE);
                    }

                    SponsorDetailsBinding binding4 = sponsorDetailsFragment2.binding;
                    LinearLayout linearLayout2 = null;
                    if (binding4 != null) {
                        linearLayout2 = binding4.phoneLayout;
                    }

                    if (linearLayout2 != null) {
                        logoImage = ((SponsorDetailsData) ((SuccessResult) resource).data).phone;
                        linearLayout2.setVisibility((logoImage == null || StringsKt.isBlank(logoImage)) ? View.GONE : View.VISIBLE);
                    }

                    SponsorDetailsBinding binding5 = sponsorDetailsFragment2.binding;
                    LinearLayout linearLayout3 = null;
                    if (binding5 != null) {
                        linearLayout3 = binding5.websiteLayout;
                    }
                    if (linearLayout3 != null) {
                        logoImage = ((SponsorDetailsData) ((SuccessResult) resource).data).website;
                        linearLayout3.setVisibility((logoImage == null || StringsKt.isBlank(logoImage)) ? View.GONE : View.VISIBLE);
                    }
                    // The logo view is read a second time here: above only its visibility was set,
                    // here the image is loaded into it.
                    SponsorDetailsBinding binding6 = sponsorDetailsFragment2.binding;
                    ImageView imageView2 = null;
                    if (binding6 != null) {
                        imageView2 = binding6.logoImage;
                    }
                    if (imageView2 != null) {
                        // DiskCacheStrategy.DATA keeps the downloaded source data in Glide's disk
                        // cache; the load runs even for a blank URL, although the view was hidden
                        // above.
                        sponsorDetailsFragment2.glideManager.getValue().load(((SponsorDetailsData) ((SuccessResult) resource).data).imageUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView2);
                    }
                    SponsorDetailsBinding binding7 = sponsorDetailsFragment2.binding;
                    TextView textView2 = null;
                    if (binding7 != null) {
                        textView2 = binding7.titleView;
                    }
                    if (textView2 != null) {
                        SponsorDetailsData sponsorDetailsData = (SponsorDetailsData) ((SuccessResult) resource).data;
                        String label = sponsorDetailsData.label;
                        String level = sponsorDetailsData.level;
                        String booth = sponsorDetailsData.booth;
                        // z6 is true when label is null or blank, which swaps in the default label
                        // string from resources.
                        boolean z6 = false;
                        if (label == null || StringsKt.isBlank(label)) {
                            z6 = true;
                        }
                        if (z6) {
                            str = sponsorDetailsFragment2.getString(R.string.event_sponsors_sponsor_details_label_default);
                            desc = "if (label.isNullOrBlank(\u2026t)\n            else label";
                        } else {
                            str = label;
                            desc = "if (label.isNullOrBlank(\u2026t)\n            else label";
                        }
                        // desc is only the message used should the chosen label be null.
                        Intrinsics.checkNotNullExpressionValue(str, desc);
                        // Joins level, a space, the label and, only for a non-blank booth, a dash
                        // and the booth: level Gold, label Main and booth B12 give Gold Main -
                        // B12, while a blank booth gives Gold Main.
                        String text = level + " " + str + ((booth == null || StringsKt.isBlank(booth)) ? "" : Intrinsics.stringPlus(" - ", booth));
                        textView2.setText(text);
                    }
                    // The description is linkified for email addresses before being set as HTML;
                    // when descriptionHtml is null the view's text stays as it was, though the
                    // view was hidden above.
                    String text2 = ((SponsorDetailsData) ((SuccessResult) resource).data).descriptionHtml;
                    if (text2 != null) {
                        logoImage = AndroidUtils.linkifyEmails(text2);
                        // If linkifyEmails returns null the description view is not updated.
                        if (logoImage != null) {
                            SponsorDetailsBinding binding8 = sponsorDetailsFragment2.binding;
                            TextView textView3 = null;
                            if (binding8 != null) {
                                textView3 = binding8.descriptionView;
                            }
                            if (textView3 != null) {

                                ViewUtilsKt.setHtmlText(textView3, logoImage);
                            }
                        }
                    }
                    SponsorDetailsBinding binding9 = sponsorDetailsFragment2.binding;
                    TextView textView4 = null;
                    if (binding9 != null) {
                        textView4 = binding9.emailView;
                    }
                    if (textView4 != null) {
                        // The email, phone and website views receive the raw values; these texts
                        // are what SponsorDetailsClickListener later reads when a row is tapped.
                        textView4.setText(((SponsorDetailsData) ((SuccessResult) resource).data).email);
                    }
                    SponsorDetailsBinding binding10 = sponsorDetailsFragment2.binding;
                    TextView textView5 = null;
                    if (binding10 != null) {
                        textView5 = binding10.phoneView;
                    }
                    if (textView5 != null) {
                        textView5.setText(((SponsorDetailsData) ((SuccessResult) resource).data).phone);
                    }
                    SponsorDetailsBinding binding11 = sponsorDetailsFragment2.binding;
                    TextView textView6 = null;
                    if (binding11 != null) {
                        textView6 = binding11.websiteView;
                    }
                    if (textView6 != null) {
                        textView6.setText(((SponsorDetailsData) ((SuccessResult) resource).data).website);
                    }
                }
                return;
            case 1:
                SponsorDetailsFragment sponsorDetailsFragment3 = this.fragment;
                // In this branch the observed value must be a Boolean; the cast fails otherwise.
                Boolean bool = (Boolean) result;
                int statusBarColor3 = SponsorDetailsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(sponsorDetailsFragment3, "this$0");

                SponsorDetailsBinding binding12 = sponsorDetailsFragment3.binding;
                if (binding12 != null) {
                    // refreshLayout is held as Object and cast back to SwipeRefreshLayout for the
                    // helper.
                    obj = binding12.refreshLayout;
                } else {
                    obj = null;
                }
                if (obj != null) {
                    // Passes the flag and the layout to SwipeRefreshHelper; when the binding is
                    // null the flag is dropped.
                    SwipeRefreshHelper.setRefreshing(bool, "isRefreshing", (SwipeRefreshLayout) obj);
                    return;
                }
                return;
        }
    }
}
