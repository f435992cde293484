/*
 * Handles taps on the sponsor details contact rows, choosing by action: 0 mails the shown address,
 * 1 opens the dialer for the shown number, and any other value opens the shown website. Every
 * branch reads the text currently in the fragment's bound views rather than the loaded data, and
 * does nothing when the binding or the view is null. Failures to find a dialer, or to parse or
 * open the website, are logged through LogRouter instead of being thrown.
 */
package app.event.sponsors;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralrolor.android.ui.event.sponsors.sponsorDetails.SponsorDetailsFragment;

import app.util.AndroidUtils;

import databinding.SponsorDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import logging.LogRouter;

/**
 * Click listener for the sponsor's email, phone and website views.
 */
public final class SponsorDetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0 and 1 all mean the website.
     */
    public final int action;
    public final SponsorDetailsFragment fragment;

    public SponsorDetailsClickListener(final SponsorDetailsFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SponsorDetailsFragment sponsorDetailsFragment = fragment;
                int statusBarColor = SponsorDetailsFragment.DEFAULT_INT;
                // Throws if the fragment is null, before any view is touched.
                Intrinsics.checkNotNullParameter(sponsorDetailsFragment, "this$0");

                SponsorDetailsBinding binding = sponsorDetailsFragment.binding;
                if (binding != null) {

                    TextView textView = binding.emailView;
                    if (textView != null) {
                        CharSequence text = textView.getText();
                        if (text != null) {
                            // Passes a one-element recipient array holding the view's text, and
                            // null for the last argument.
                            AndroidUtils.sendEmailIntent(sponsorDetailsFragment, new String[]{text.toString()}, null);
                        }
                    }
                }
                return;
            case 1:
                SponsorDetailsFragment sponsorDetailsFragment2 = fragment;
                int i2 = SponsorDetailsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(sponsorDetailsFragment2, "this$0");

                SponsorDetailsBinding binding1 = sponsorDetailsFragment2.binding;
                if (binding1 != null) {
                    TextView view1 = binding1.phoneView;
                    if (view1 != null) {
                        String phoneNumber = view1.getText().toString();
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call; the text 12345 becomes the URI tel:12345.
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse(Intrinsics.stringPlus("tel:", phoneNumber)));
                        try {
                            // When no app can handle the dial intent, the exception is logged with
                            // the number and the click has no other effect.
                            sponsorDetailsFragment2.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            LogRouter.INSTANCE.logToDebugAndServer("No activity could handle phone number with: phoneNumber '" + phoneNumber + "'");
                        }
                    }
                }
                return;
            default:
                SponsorDetailsFragment sponsorDetailsFragment3 = this.fragment;
                int statusBarColor3 = SponsorDetailsFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(sponsorDetailsFragment3, "this$0");

                if (sponsorDetailsFragment3.binding != null) {
                    SponsorDetailsBinding binding3 = sponsorDetailsFragment3.binding;

                    TextView websiteView = binding3.websiteView;
                    if (websiteView != null) {
                        // Any exception from parsing or from starting the view intent is caught,
                        // so a bad website string only produces a log entry.
                        try {
                            Uri uri = Uri.parse(websiteView.getText().toString());
                            Intrinsics.checkNotNullExpressionValue(uri, "parse(this.text.toString())");
                            AndroidUtils.startViewIntent(sponsorDetailsFragment3, uri);
                        } catch (final Exception unused) {
                            LogRouter logRouter = LogRouter.INSTANCE;
                            // The log message adds the fragment's nav-arg eventDomain and
                            // sponsorZnid so the entry names the sponsor whose website text
                            // failed.
                            String msg = "Invalid sponsor website with: " + "uri '" + ((Object) websiteView.getText()) + "', eventDomain '" + sponsorDetailsFragment3.getNavArgs().eventDomain + "', sponsorZnid '" + sponsorDetailsFragment3.getNavArgs().sponsorZnid + '\'';
                            logRouter.logToDebugAndServer(msg);
                        }
                    }
                }
                return;
        }
    }
}
